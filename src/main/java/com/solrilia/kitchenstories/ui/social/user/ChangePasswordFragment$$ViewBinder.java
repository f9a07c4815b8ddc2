/*
 * Wires a ChangePasswordFragment to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching target field. It also attaches click handlers for
 * submit and cancel, and reads two colours from resources. unbind clears the view fields again. A
 * view missing from the layout makes findRequiredView fail, and the quoted field or method name
 * identifies it in the message.
 */
package com.solrilia.kitchenstories.ui.social.user;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fragment_auth_new_password_edit_text, "field 'mNewPassword'");
        target.mNewPassword = finder.castView(view, R.id.fragment_auth_new_password_edit_text, "field 'mNewPassword'");
        view = (View) finder.findRequiredView(source, R.id.fragment_auth_confirm_password_edit_text, "field 'mConfirmPassword'");
        target.mConfirmPassword = finder.castView(view, R.id.fragment_auth_confirm_password_edit_text, "field 'mConfirmPassword'");
        view = (View) finder.findRequiredView(source, R.id.fragment_auth_new_password_input, "field 'mNewPasswordInput'");
        target.mNewPasswordInput = finder.castView(view, R.id.fragment_auth_new_password_input, "field 'mNewPasswordInput'");
        view = (View) finder.findRequiredView(source, R.id.fragment_auth_confirm_password_input, "field 'mConfirmPasswordInput'");
        target.mConfirmPasswordInput = finder.castView(view, R.id.fragment_auth_confirm_password_input, "field 'mConfirmPasswordInput'");
        // The submit view is both stored in mSubmitBtn and given a click handler, so the same
        // found view serves both uses.
        view = (View) finder.findRequiredView(source, R.id.fragment_auth_change_password_submit, "field 'mSubmitBtn' and method 'performChange'");
        target.mSubmitBtn = finder.castView(view, R.id.fragment_auth_change_password_submit, "field 'mSubmitBtn'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap runs performChange once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.performChange();
            }
        });
        // The cancel view only gets a click handler; no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.fragment_auth_change_password_cancel, "method 'dismissDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.dismissDialog();
            }
        });
        // Colours come from the source's context resources, so bind needs a source whose context
        // is available.
        Resources res = finder.getContext(source).getResources();
        target.mColorGrey = res.getColor(R.color.grey_11);
        target.mColorRed = res.getColor(R.color.red);
    }
    /**
     * The colour ints are plain values and stay in place; only the five view references are
     * cleared, so the target no longer holds the old view hierarchy.
     */
    @Override public void unbind(T target) {
        target.mNewPassword = null;
        target.mConfirmPassword = null;
        target.mNewPasswordInput = null;
        target.mConfirmPasswordInput = null;
        target.mSubmitBtn = null;
    }
}
