/*
 * Butter Knife view binder for AccountFragment. bind finds each of the ten annotated views in the
 * inflated layout by resource id and casts it into the matching fragment field, and unbind sets
 * the same ten fields back to null. The fragment calls bind from onCreateView and unbind from
 * onDestroyView, so these fields hold views only between those two callbacks.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.customview.RoundImageView;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails when the id is absent from the layout, and
   * the quoted field name appears in its message. castView converts the view to the field's
   * declared type, so a widget of another type fails during binding rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_description, "field 'description'");
    target.description = finder.castView(view, R.id.account_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.account_fans, "field 'fans'");
    target.fans = finder.castView(view, R.id.account_fans, "field 'fans'");
    view = finder.findRequiredView(source, R.id.account_favourite, "field 'favourite'");
    target.favourite = finder.castView(view, R.id.account_favourite, "field 'favourite'");
    view = finder.findRequiredView(source, R.id.account_follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.account_follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.account_gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.account_gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.account_headimage, "field 'headimage'");
    target.headimage = finder.castView(view, R.id.account_headimage, "field 'headimage'");
    view = finder.findRequiredView(source, R.id.account_location, "field 'location'");
    target.location = finder.castView(view, R.id.account_location, "field 'location'");
    view = finder.findRequiredView(source, R.id.account_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.account_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.account_states, "field 'states'");
    target.states = finder.castView(view, R.id.account_states, "field 'states'");
    view = finder.findRequiredView(source, R.id.account_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.account_recycleview, "field 'mRecyclerView'");
  }

  /**
   * Clears every field that bind filled, so the fragment does not keep the destroyed view
   * hierarchy; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.description = null;
    target.fans = null;
    target.favourite = null;
    target.follow = null;
    target.gender = null;
    target.headimage = null;
    target.location = null;
    target.nickname = null;
    target.states = null;
    target.mRecyclerView = null;
  }
}
