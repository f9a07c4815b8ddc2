/*
 * Gives typed access to the delete account dialog: a close button, the text input for typing the
 * confirmation, and delete and cancel buttons. bind checks the four ids in that order and returns
 * a binding holding all four only when each is found; otherwise it throws, naming the first one
 * missing. inflate creates the layout and feeds its root to bind.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrilia.kitchenstories.feature.profile.R;

/**
 * A view binding class for the dialog_delete_account layout.
 */
public final class DialogDeleteAccountBinding {
    private final LinearLayout rootView;

    public final ImageButton deleteAccountDialogCloseButton;
    public final TextInputEditText deleteAccountDialogTypeDeleteInput;
    public final MaterialButton deleteAccountDialogDeleteButton;
    public final MaterialButton deleteAccountDialogCancelButton;

    /**
     * The constructor is private, so bind is the only way to build one and the four fields are
     * never null.
     */
    private DialogDeleteAccountBinding(LinearLayout rootView, ImageButton deleteAccountDialogCloseButton, TextInputEditText deleteAccountDialogTypeDeleteInput, MaterialButton deleteAccountDialogDeleteButton, MaterialButton deleteAccountDialogCancelButton) {
        this.rootView = rootView;
        this.deleteAccountDialogCloseButton = deleteAccountDialogCloseButton;
        this.deleteAccountDialogTypeDeleteInput = deleteAccountDialogTypeDeleteInput;
        this.deleteAccountDialogDeleteButton = deleteAccountDialogDeleteButton;
        this.deleteAccountDialogCancelButton = deleteAccountDialogCancelButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against the parent but not attached by the inflater; the explicit
     * addView attaches it only when attachToParent is true.
     */
    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteAccountBinding bind(View rootView) {
        int id;
        // When the close button lookup fails, the break leaves id as
        // delete_account_dialog_close_button and none of the other three views are looked up.
        missingId: {
            id = R.id.delete_account_dialog_close_button;
            ImageButton deleteAccountDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountDialogCloseButton == null) {
                break missingId;
            }
            id = R.id.delete_account_dialog_type_delete_input;
            TextInputEditText deleteAccountDialogTypeDeleteInput = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountDialogTypeDeleteInput == null) {
                break missingId;
            }
            id = R.id.delete_account_dialog_delete_button;
            MaterialButton deleteAccountDialogDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountDialogDeleteButton == null) {
                break missingId;
            }
            id = R.id.delete_account_dialog_cancel_button;
            MaterialButton deleteAccountDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountDialogCancelButton == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // another type.
            return new DialogDeleteAccountBinding((LinearLayout) rootView, deleteAccountDialogCloseButton, deleteAccountDialogTypeDeleteInput, deleteAccountDialogDeleteButton, deleteAccountDialogCancelButton);
        }
        // This is reached only through a break, never after the return above, and the resource
        // name lets the message say which id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
