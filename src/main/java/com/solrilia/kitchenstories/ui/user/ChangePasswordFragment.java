/*
 * Shows a dialog in which the user types a new password twice and submits it to UserService.
 * onCreateDialog inflates the layout, binds the views, loads the colours and installs text
 * watchers. Each watcher checks its field against a six-character minimum, updates the error text
 * and colour, and records validity in a flag. The two flags together gate the submit button.
 * Submitting needs non-empty, equal fields; it then calls changePassword, dismisses the dialog and
 * posts a tracking event, and otherwise it shows an error on the confirm field.
 */
package com.solrilia.kitchenstories.ui.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.AfterTextWatcher;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseDialogFragment implements TrackEvent.TrackablePage {
    public static final String TAG = ChangePasswordFragment.class.getSimpleName();
    /**
     * Loaded from resources in onCreateDialog, so it stays null until the dialog has been created;
     * the watchers read it.
     */
    public String TOO_SHORT_PASSWORD_TEXT;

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
    /**
     * Text colours for valid and too-short input, resolved once in onCreateDialog.
     */
    int mColorGrey;
    int mColorRed;

    /**
     * Per-field validity set by the watchers; submit is enabled only when both are true, and this
     * is checked again on each text change.
     */
    private boolean mCorrectPW = false;
    private boolean mCorrectConfirm = false;

    @Override
    @SuppressLint("InflateParams")
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TOO_SHORT_PASSWORD_TEXT = getString(R.string.edit_profile_password_too_short);
        final FragmentActivity activity = getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent because the dialog supplies the container, which is why the
        // inflate lint check is suppressed.
        final View v = activity.getLayoutInflater().inflate(R.layout.fragment_auth_changepassword, null);
        // Binding must happen before setTextChangeListeners, which uses the bound EditTexts.
        ButterKnife.bind(this, v);
        mColorGrey = ContextCompat.getColor(activity, R.color.grey_11);
        mColorRed = ContextCompat.getColor(activity, R.color.red);

        setTextChangeListeners();

        return builder.setView(v).create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so the fixed width is applied again each time the dialog
        // becomes visible.
        resetDialogSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references once the view is gone, so the fragment does not hold views
        // that no longer exist.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.fragment_auth_change_password_submit)
    void performChange() {
        String newPw = mNewPassword.getText().toString();
        String confPw = mConfirmPassword.getText().toString();
        // This check covers only emptiness and equality, and the six-character minimum is enforced
        // only through the button's enabled state: "abc"/"abc" would pass here.
        if (!TextUtils.isEmpty(newPw) && newPw.equals(confPw)) {
            mUserService.changePassword(mNewPassword.getText().toString());
            dismiss();
            TrackEvent.event("BUTTON_CHANGE_PASSWORD_SUBMIT").post();
        } else {
            // For example, "secret1" against "secret2" fails the equality test and lands here,
            // leaving the dialog open.
            mConfirmPasswordInput.setError(getString(R.string.edit_profile_save_password_error));
        }
    }

    @OnClick(R.id.fragment_auth_change_password_cancel)
    void onCancelClicked() {
        dismiss();
        TrackEvent.event("BUTTON_CHANGE_PASSWORD_ABORTED").post();
    }

    /**
     * Reset the size of the dialog.
     */
    private void resetDialogSize() {
        // The width comes from a dimension resource and the height follows the content.
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_change_password_width),
                WindowManager.LayoutParams.WRAP_CONTENT, 0);
    }

    private void setTextChangeListeners() {
        mNewPassword.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Worked case: "abcde" (5 characters) shows the too-short error in red, and typing
                // a sixth character switches the text back to grey and sets the flag.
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

        // This mirrors the rule above for the confirm field and checks only its length, not
        // whether it matches.
        mConfirmPassword.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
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
        // Both flags are required: a new password of 8 characters with a 5-character confirmation
        // keeps the button disabled.
        mSubmitBtn.setEnabled(mCorrectPW && mCorrectConfirm);
    }

    @Override
    public String getPageName() {
        // Page name reported for tracking through TrackablePage.
        return "PAGE_SOCIAL_CHANGE_PASSWORD";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

}
