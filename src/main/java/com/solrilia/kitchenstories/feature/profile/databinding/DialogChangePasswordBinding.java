/*
 * Gives typed access to the change password dialog. It holds an input layout and edit text for the
 * new password, the same pair for the confirmation, and save and cancel buttons. bind looks up the
 * six ids in that order and builds the binding only when all six are present. A missing one ends
 * the lookup and throws with its resource name. inflate creates the layout, adds it to the parent
 * only on request, and always binds the inflated root.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrilia.kitchenstories.feature.profile.R;

/**
 * A view binding class for the dialog_change_password layout.
 */
public final class DialogChangePasswordBinding {
    private final LinearLayout rootView;

    public final TextInputLayout dialogNewPasswordInputLayout;
    public final TextInputEditText dialogNewPasswordEditText;
    public final TextInputLayout dialogConfirmPasswordInputLayout;
    public final TextInputEditText dialogConfirmPasswordEditText;
    public final MaterialButton dialogSaveButton;
    public final MaterialButton dialogCancelButton;

    /**
     * The constructor is private, so instances come only from bind, which has checked every field
     * for null first.
     */
    private DialogChangePasswordBinding(LinearLayout rootView, TextInputLayout dialogNewPasswordInputLayout, TextInputEditText dialogNewPasswordEditText, TextInputLayout dialogConfirmPasswordInputLayout, TextInputEditText dialogConfirmPasswordEditText, MaterialButton dialogSaveButton, MaterialButton dialogCancelButton) {
        this.rootView = rootView;
        this.dialogNewPasswordInputLayout = dialogNewPasswordInputLayout;
        this.dialogNewPasswordEditText = dialogNewPasswordEditText;
        this.dialogConfirmPasswordInputLayout = dialogConfirmPasswordInputLayout;
        this.dialogConfirmPasswordEditText = dialogConfirmPasswordEditText;
        this.dialogSaveButton = dialogSaveButton;
        this.dialogCancelButton = dialogCancelButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView throws a NullPointerException; with
     * false, the parent only serves for layout params.
     */
    public static DialogChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChangePasswordBinding bind(View rootView) {
        int id;
        missingId: {
            // Each view is searched for among the root's descendants, not only its direct
            // children, so the edit texts can sit inside their input layouts.
            id = R.id.dialog_new_password_input_layout;
            TextInputLayout dialogNewPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogNewPasswordInputLayout == null) {
                break missingId;
            }
            id = R.id.dialog_new_password_edit_text;
            TextInputEditText dialogNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialogNewPasswordEditText == null) {
                break missingId;
            }
            id = R.id.dialog_confirm_password_input_layout;
            TextInputLayout dialogConfirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirmPasswordInputLayout == null) {
                break missingId;
            }
            id = R.id.dialog_confirm_password_edit_text;
            TextInputEditText dialogConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirmPasswordEditText == null) {
                break missingId;
            }
            id = R.id.dialog_save_button;
            MaterialButton dialogSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSaveButton == null) {
                break missingId;
            }
            // The cancel button is checked last, so a layout lacking both an input and the cancel
            // button reports the input's id.
            id = R.id.dialog_cancel_button;
            MaterialButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelButton == null) {
                break missingId;
            }
            return new DialogChangePasswordBinding((LinearLayout) rootView, dialogNewPasswordInputLayout, dialogNewPasswordEditText, dialogConfirmPasswordInputLayout, dialogConfirmPasswordEditText, dialogSaveButton, dialogCancelButton);
        }
        // getResourceName gives the full package:type/entry name of the missing id, for example
        // one ending in id/dialog_save_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
