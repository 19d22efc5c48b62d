/*
 * Connects the search fragment's views to its fields. bind looks up the nickname input, the
 * confirm button and the results list by id, stores each in the target, and routes confirm clicks
 * to submit. unbind clears the same three fields. A layout without one of these ids makes
 * findRequiredView fail, and the quoted field names are used in that failure message.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvovan.damnicomniplusvic.weiqian.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.search_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.search_confirm, "field 'confirm' and method 'submit'");
    target.confirm = finder.castView(view, R.id.search_confirm, "field 'confirm'");
    // The debouncing listener drops clicks that arrive too soon after one it has just handled, so
    // one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.search_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.search_recycleview, "field 'mRecyclerView'");
  }

  /**
   * SearchFragment calls this from onDestroyView, so the fragment stops holding views that no
   * longer belong to the screen.
   */
  @Override public void unbind(T target) {
    target.nickname = null;
    target.confirm = null;
    target.mRecyclerView = null;
  }
}
