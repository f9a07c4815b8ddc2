/*
 * Shows a dialog in which the user types a new password twice and submits it to the user service.
 * onCreateDialog inflates the layout, binds views and colours into the fields, and attaches a text
 * watcher to each input. Each watcher marks its field valid once it holds at least 6 characters.
 * The submit button is enabled only while both fields are valid. performChange also requires the
 * two texts to be equal before it calls changePassword and closes the dialog. onStart sizes the
 * window, and onDestroyView releases the bound views.
 */
package com.solrilia.kitchenstories.ui.social.user;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseDialogFragment implements TrackEvent.TrackablePage {
    public static final String TAG = ChangePasswordFragment.class.getSimpleName();
    @Inject
    UserService mUserService;

    @Bind(R.id.fragment_auth_new_password_edit_text)
    EditText mNewPassword;
    @Bind(R.id.fragment_auth_confirm_password_edit_text)
    EditText mConfirmPassword;
    @Bind(R.id.fragment_auth_new_password_input)
    TextInputLayout mNewPasswordInput;
    @Bind(R.id.fragment_auth_confirm_password_input)
    TextInputLayout mConfirmPasswordInput;
    @Bind(R.id.fragment_auth_change_password_submit)
    TextView mSubmitBtn;

    @BindColor(R.color.grey_11)
    int mColorGrey;
    @BindColor(R.color.red)
    int mColorRed;

    /**
     * These are per-field validity flags, written by the text watchers and combined in
     * checkForEnabledSendbutton. Both start false, so each field must be edited to at least 6
     * characters before the button can be enabled.
     */
    private boolean mCorrectPW = false;
    private boolean mCorrectConfirm = false;


    /**
     * This is filled in onCreateDialog before the watchers are attached, because getString needs
     * the fragment attached to a context. The watchers then read it on every short edit.
     */
    public String TOO_SHORT_PASSWORD_TEXT;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TOO_SHORT_PASSWORD_TEXT = getString(R.string.edit_profile_password_too_short);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_auth_changepassword, null);
        // Binding must come before setTextChangeListeners, which dereferences the bound EditText
        // fields.
        ButterKnife.bind(this, v);
        setTextChangeListeners();
        return builder.setView(v)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied on every start: the width comes from a dimension resource and the
        // height wraps the content.
        resetDialogSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the view references so the fragment does not keep the destroyed dialog
        // views.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.fragment_auth_change_password_submit)
    void performChange() {
        String newPassword = mNewPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        // Example: "secret1" in both fields is sent and the dialog closes. "secret1" with
        // "secret2", or an empty new password, keeps the dialog open and shows an error on the
        // confirm field.
        if (!TextUtils.isEmpty(newPassword) && newPassword.equals(confirmPassword)) {
            mUserService.changePassword(mNewPassword.getText().toString());
            dismissDialog();
        } else {
            mConfirmPasswordInput.setError(getString(R.string.edit_profile_save_password_error));
        }
    }

    @OnClick(R.id.fragment_auth_change_password_cancel)
    void dismissDialog() {
        dismiss();
    }

    private void resetDialogSize() {
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_change_password_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
    }

    private void setTextChangeListeners() {
        mNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "abcde" has length 5, so the too-short error shows, the text turns red
                // and mCorrectPW becomes false. Typing one more character gives 6, which clears
                // the error, turns the text grey and sets the flag.
                if (s.toString().length() >= 6) {
                    mNewPasswordInput.setError("");
                    mNewPassword.setTextColor(mColorGrey);
                    mCorrectPW = true;
                } else {
                    mNewPasswordInput.setError(TOO_SHORT_PASSWORD_TEXT);
                    mNewPassword.setTextColor(mColorRed);
                    mCorrectPW = false;
                }
                checkForEnabledSendbutton();
            }
        });


        mConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm field follows the same 6-character rule. Whether it matches the new
                // password is checked only on submit.
                if (s.toString().length() >= 6) {
                    mConfirmPasswordInput.setError("");
                    mConfirmPassword.setTextColor(mColorGrey);
                    mCorrectConfirm = true;
                } else {
                    mConfirmPasswordInput.setError(TOO_SHORT_PASSWORD_TEXT);
                    mConfirmPassword.setTextColor(mColorRed);
                    mCorrectConfirm = false;
                }
                checkForEnabledSendbutton();
            }
        });
    }

    private void checkForEnabledSendbutton() {
        // This runs after every edit of either field, so the button always follows the latest
        // state of both flags.
        mSubmitBtn.setEnabled(mCorrectPW && mCorrectConfirm);
    }

    @Override
    public String getPageName() {
        return "PAGE_SOCIAL_CHANGE_PASSWORD";
    }
}
