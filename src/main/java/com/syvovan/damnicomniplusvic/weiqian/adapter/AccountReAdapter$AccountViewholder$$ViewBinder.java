/*
 * Binds the three views of one account list row to the view holder's fields: each required view is
 * looked up by its id in the row and then cast to the field's type, and unbind clears the same
 * three fields back to null.
 */
package com.syvovan.damnicomniplusvic.weiqian.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.customview.RoundImageView;

public class AccountReAdapter$AccountViewholder$$ViewBinder<T extends AccountReAdapter.AccountViewholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout without this id makes the lookup fail, and the quoted field text names the
    // field that could not be bound.
    view = finder.findRequiredView(source, R.id.account_item_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.account_item_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.account_item_headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.account_item_headimg, "field 'headimg'");
    view = finder.findRequiredView(source, R.id.account_item_add_del, "field 'addordel'");
    target.addordel = finder.castView(view, R.id.account_item_add_del, "field 'addordel'");
  }

  @Override public void unbind(T target) {
    target.nickname = null;
    target.headimg = null;
    target.addordel = null;
  }
}
