/*
 * Holds typed references to the date picker and the two buttons of the birthday picker dialog
 * layout. inflate creates the layout and hands its root to bind. bind checks the three ids in
 * order and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.solrilia.kitchenstories.feature.profile.R;

/**
 * A view binding class for the dialog_birthday_picker layout.
 */
public final class DialogBirthdayPickerBinding {
    private final LinearLayout rootView;

    public final DatePicker datePicker;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    private DialogBirthdayPickerBinding(LinearLayout rootView, DatePicker datePicker, MaterialButton positiveButton, MaterialButton negativeButton) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBirthdayPickerBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent, so nothing is attached and the root's
        // layout params have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    public static DialogBirthdayPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_birthday_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBirthdayPickerBinding bind(View rootView) {
        int id;
        // For example, if the positive button is missing, the date picker has already been found,
        // id holds birthday_positive_button at the break, and the message names that id; the
        // negative button is never looked up.
        missingId: {
            id = R.id.birthday_date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }
            id = R.id.birthday_positive_button;
            MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.birthday_negative_button;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new DialogBirthdayPickerBinding((LinearLayout) rootView, datePicker, positiveButton, negativeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
