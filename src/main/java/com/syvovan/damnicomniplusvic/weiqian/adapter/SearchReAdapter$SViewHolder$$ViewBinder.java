/*
 * Binds a search result row's add image and nickname text to the view holder's fields by looking
 * each up by id and casting it, and clears both fields on unbind.
 */
package com.syvovan.damnicomniplusvic.weiqian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvovan.damnicomniplusvic.weiqian.R;

public class SearchReAdapter$SViewHolder$$ViewBinder<T extends SearchReAdapter.SViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout without this id makes the lookup fail, with the quoted field name in its
    // message.
    view = finder.findRequiredView(source, R.id.search_item_add, "field 'add'");
    target.add = finder.castView(view, R.id.search_item_add, "field 'add'");
    view = finder.findRequiredView(source, R.id.search_item_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.search_item_nickname, "field 'nickname'");
  }

  @Override public void unbind(T target) {
    target.add = null;
    target.nickname = null;
  }
}
