/*
 * Shows a dialog with a new-password field and a confirmation field, and hands the new password to
 * a presenter on submit. Text watchers on both fields keep two flags, one for the minimum length
 * and one for the fields matching, and the submit button is enabled only while both hold.
 * setPresenter must be called before the user submits, because without a presenter submit does
 * nothing and the dialog stays open. Both submit and cancel dismiss the dialog and post a tracking
 * event.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.AfterTextWatcher;

public class ChangePasswordFragment extends BaseDialogFragment implements TrackEvent.TrackablePage {

    public final static String TAG = ChangePasswordFragment.class.getSimpleName();

    @BindView(R.id.fragment_auth_new_password_edit_text) EditText  mNewPassword;
    @BindView(R.id.fragment_auth_confirm_password_edit_text) EditText  mConfirmPassword;
    @BindView(R.id.fragment_auth_new_password_input) TextInputLayout mNewPasswordInput;
    @BindView(R.id.fragment_auth_confirm_password_input) TextInputLayout mConfirmPasswordInput;
    @BindView(R.id.fragment_auth_change_password_submit) TextView mSubmitBtn;

    @BindColor(R.color.text_grey) int mColorGrey;
    @BindColor(R.color.red) int mColorRed;

    /**
     * Both flags start false, so once any watcher has run, submit stays disabled until both checks
     * pass.
     */
    boolean mCorrectPW = false, mCorrectConfirm = false;
    /**
     * Filled from resources in onCreateDialog before the watchers that read it are attached.
     */
    public String TOO_SHORT_PASSWORD_TEXT;

    private EditProfileContract.PresenterMethods mPresenter;

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TOO_SHORT_PASSWORD_TEXT = getString(R.string.error_registerform_password_is_not_valid);

        FragmentActivity activity = getActivity();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        // inflate your custom view
        View v = activity.getLayoutInflater().inflate(R.layout.fragment_auth_changepassword, null);
        // Binding has to come before setTextChangeListeners, which uses the bound fields.
        ButterKnife.bind(this, v);

        setTextChangeListeners();

        return dialogBuilder.setView(v).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog window to a fixed resource width with content height each time the
        // fragment starts.
        resetDialogSize();
    }

    @OnClick(R.id.fragment_auth_change_password_submit)
    void performChange() {
        // With no presenter set, the click is ignored and the dialog stays open.
        if (mPresenter != null) {
            String newPassword = mNewPassword.getText().toString();
            mPresenter.savePassword(newPassword);
            // The password is read and passed on before the dialog is dismissed, and the tracking
            // event is posted last.
            dismiss();
            TrackEvent.event("BUTTON_CHANGE_PASSWORD_SUBMIT").post();
        }
    }

    @OnClick(R.id.fragment_auth_change_password_cancel)
    void onCancelClicked() {
        dismiss();
        TrackEvent.event("BUTTON_CHANGE_PASSWORD_ABORTED").post();
    }

    private void resetDialogSize() {
        setUpDialogWindow(
                getResources().getDimensionPixelSize(R.dimen.dialog_change_password_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0);
    }

    private void setTextChangeListeners() {
        mNewPassword.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // Five characters is the minimum: "abcd" shows the error and red text, while
                // "abcde" clears them and sets the flag.
                if (s.toString().length() >= 5) {
                    mNewPasswordInput.setError("");
                    mNewPassword.setTextColor(mColorGrey);
                    mCorrectPW = true;
                } else {
                    mNewPasswordInput.setError(TOO_SHORT_PASSWORD_TEXT);
                    mNewPassword.setTextColor(mColorRed);
                    mCorrectPW = false;
                }

                // the confirmation has to match the changed password again
                mCorrectConfirm = FieldHelper.equals(mNewPassword.getText().toString(), mConfirmPassword.getText().toString());

                // Editing this field can validate or invalidate the confirmation flag, but the
                // confirmation's error text and colour change only in its own watcher.
                checkForEnabledSendbutton();
            }
        });

        mConfirmPassword.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only equality is checked here; the length rule is tracked separately by
                // mCorrectPW.
                if (!FieldHelper.equals(mNewPassword.getText().toString(), mConfirmPassword.getText().toString())) {
                    mConfirmPasswordInput.setError(getString(R.string.edit_profile_save_password_error));
                    mConfirmPassword.setTextColor(mColorRed);
                    mCorrectConfirm = false;
                } else {
                    mConfirmPasswordInput.setError("");
                    mConfirmPassword.setTextColor(mColorGrey);
                    mCorrectConfirm = true;
                }

                checkForEnabledSendbutton();
            }
        });
    }

    void checkForEnabledSendbutton() {
        // For example, "secret1" in both fields passes both checks and enables submit, while "abc"
        // in both fields matches but fails the length check, so submit stays disabled.
        mSubmitBtn.setEnabled(mCorrectPW && mCorrectConfirm);
    }

    @Override
    public String getPageName() {
        return "PAGE_SOCIAL_CHANGE_PASSWORD";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent event) {
        // This page adds no extra data to its tracking events.
        return event;
    }

    /**
     * Must be called before the user submits, since performChange does nothing without a
     * presenter.
     */
    public void setPresenter(EditProfileContract.PresenterMethods presenter) {
        mPresenter = presenter;
    }
}
