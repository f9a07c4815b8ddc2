/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor finds the five views
 * by id and stores them in the fragment's fields, attaches click listeners that call performChange
 * and onCancelClicked, and resolves the two colour fields. unbind reverses this by clearing the
 * view fields and removing both listeners, and it may be called only once.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View viewSubmit;

  private View viewCancel;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or has the wrong
    // view type, so the layout must contain every one of these ids.
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.fragment_auth_new_password_edit_text, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.fragment_auth_confirm_password_edit_text, "field 'mConfirmPassword'", EditText.class);
    target.mNewPasswordInput = Utils.findRequiredViewAsType(source, R.id.fragment_auth_new_password_input, "field 'mNewPasswordInput'", TextInputLayout.class);
    target.mConfirmPasswordInput = Utils.findRequiredViewAsType(source, R.id.fragment_auth_confirm_password_input, "field 'mConfirmPasswordInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_auth_change_password_submit, "field 'mSubmitBtn' and method 'performChange'");
    target.mSubmitBtn = Utils.castView(view, R.id.fragment_auth_change_password_submit, "field 'mSubmitBtn'", TextView.class);
    viewSubmit = view;
    // A debouncing listener ignores a further click that arrives before the first has been
    // handled, so a quick double tap triggers a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_auth_change_password_cancel, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });

    Context context = source.getContext();
    // The colours are resolved once from the view's context; unbind leaves these int fields
    // unchanged.
    target.mColorGrey = ContextCompat.getColor(context, R.color.text_grey);
    target.mColorRed = ContextCompat.getColor(context, R.color.red);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mNewPasswordInput = null;
    target.mConfirmPasswordInput = null;
    target.mSubmitBtn = null;

    // Removing the listeners drops the fragment reference captured by the anonymous listener
    // classes.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

  }
}
