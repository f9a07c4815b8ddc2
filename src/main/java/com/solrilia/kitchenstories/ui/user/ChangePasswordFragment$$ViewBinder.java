/*
 * Attaches views from an inflated change-password layout to a ChangePasswordFragment and wires up
 * its two buttons. bind looks up each view by id, casts it to the field's type and stores it on
 * the target. Clicks on submit and cancel go to performChange and onCancelClicked through
 * debouncing listeners. unbind later clears the stored view fields.
 */
package com.solrilia.kitchenstories.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id used here
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.fragment_auth_new_password_edit_text, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.fragment_auth_new_password_edit_text, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.fragment_auth_confirm_password_edit_text, "field 'mConfirmPassword'");
    target.mConfirmPassword = finder.castView(view, R.id.fragment_auth_confirm_password_edit_text, "field 'mConfirmPassword'");
    view = finder.findRequiredView(source, R.id.fragment_auth_new_password_input, "field 'mNewPasswordInput'");
    target.mNewPasswordInput = finder.castView(view, R.id.fragment_auth_new_password_input, "field 'mNewPasswordInput'");
    view = finder.findRequiredView(source, R.id.fragment_auth_confirm_password_input, "field 'mConfirmPasswordInput'");
    target.mConfirmPasswordInput = finder.castView(view, R.id.fragment_auth_confirm_password_input, "field 'mConfirmPasswordInput'");
    // One lookup serves both the mSubmitBtn field and the click listener attached below.
    view = finder.findRequiredView(source, R.id.fragment_auth_change_password_submit, "field 'mSubmitBtn' and method 'performChange'");
    target.mSubmitBtn = finder.castView(view, R.id.fragment_auth_change_password_submit, "field 'mSubmitBtn'");
    // A debouncing listener drops taps that arrive before the previous click is handled, so a
    // double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.performChange();
      }
    });
    // Cancel has no field, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.fragment_auth_change_password_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mNewPasswordInput = null;
    target.mConfirmPasswordInput = null;
    target.mSubmitBtn = null;
  }
}
