/*
 * Butter Knife view binder for FFalFragment. bind finds and casts five required views into the
 * fragment's fields and gives the two load buttons click listeners that pass the clicked view to
 * loaddata. unbind sets the five fields back to null. Because both buttons call the same method,
 * loaddata tells them apart by view id.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvovan.damnicomniplusvic.weiqian.R;

public class FFalFragment$$ViewBinder<T extends FFalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ffal_loadfollow, "field 'loadfollow' and method 'loaddata'");
    target.loadfollow = finder.castView(view, R.id.ffal_loadfollow, "field 'loadfollow'");
    // DebouncingOnClickListener suppresses further clicks until the main thread re-enables it
    // after a handled one, so rapid taps start a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // target is a final parameter, which lets the anonymous listener reach it.
        target.loaddata(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ffal_loadfans, "field 'loadfans' and method 'loaddata'");
    target.loadfans = finder.castView(view, R.id.ffal_loadfans, "field 'loadfans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.loaddata(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ffal_follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.ffal_follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.ffal_fans, "field 'fans'");
    target.fans = finder.castView(view, R.id.ffal_fans, "field 'fans'");
    view = finder.findRequiredView(source, R.id.ffal_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.ffal_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the detached views.
   */
  @Override public void unbind(T target) {
    target.loadfollow = null;
    target.loadfans = null;
    target.follow = null;
    target.fans = null;
    target.mRecyclerView = null;
  }
}
