/*
 * Butter Knife view binder for PriMessFragment. bind finds and casts six required views into the
 * fragment's fields and wires the send button's click to submit, and unbind sets all six fields
 * back to null. Only send gets a listener here; the fragment attaches the add-image button's
 * listener itself after binding.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvovan.damnicomniplusvic.weiqian.R;

public class PriMessFragment$$ViewBinder<T extends PriMessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.primess_addimg, "field 'addimg'");
    target.addimg = finder.castView(view, R.id.primess_addimg, "field 'addimg'");
    view = finder.findRequiredView(source, R.id.primess_group_type, "field 'group_type'");
    target.group_type = finder.castView(view, R.id.primess_group_type, "field 'group_type'");
    view = finder.findRequiredView(source, R.id.primess_image, "field 'image'");
    target.image = finder.castView(view, R.id.primess_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.primess_info_type, "field 'info_type'");
    target.info_type = finder.castView(view, R.id.primess_info_type, "field 'info_type'");
    // The description names both the field and the method, so a missing send view reports both in
    // its message.
    view = finder.findRequiredView(source, R.id.primess_send, "field 'send' and method 'submit'");
    target.send = finder.castView(view, R.id.primess_send, "field 'send'");
    // The debounced listener passes the clicked view to submit, which checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submit(view);
      }
    });
    view = finder.findRequiredView(source, R.id.primess_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.primess_text, "field 'mText'");
  }

  /**
   * Clears the fields only; the send listener stays on the old view.
   */
  @Override public void unbind(T target) {
    target.addimg = null;
    target.group_type = null;
    target.image = null;
    target.info_type = null;
    target.send = null;
    target.mText = null;
  }
}
