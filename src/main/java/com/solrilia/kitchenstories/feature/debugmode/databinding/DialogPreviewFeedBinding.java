/*
 * Binds the views of a dialog layout with a DatePicker, a TimePicker and two MaterialButtons under
 * a ConstraintLayout root. The static bind finds each child by id under the given view and, only
 * when all four exist, builds the object through the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.solrilia.kitchenstories.feature.debugmode.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.debugmode.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogPreviewFeedBinding {
    private final ConstraintLayout rootView;

    public final DatePicker datePicker;

    public final MaterialButton button;

    public final MaterialButton secondButton;

    public final TimePicker timePicker;

    private DialogPreviewFeedBinding(ConstraintLayout rootView,  DatePicker datePicker,  MaterialButton button,  MaterialButton secondButton,  TimePicker timePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.button = button;
        this.secondButton = secondButton;
        this.timePicker = timePicker;
    }

    /**
     * Example: if the date picker and first button are found but the second button is not, i still
     * holds R.id.p when the chain ends, so the message names that resource.
     */
    public static DialogPreviewFeedBinding bind( View view) {
         int i;

         String string;
        i = R.id.l;
         DatePicker datePicker = (DatePicker)ViewBindings.findChildViewById(view, i);
        if (datePicker != null) {
            i = R.id.o;
             MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                i = R.id.p;
                 MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                if (materialButton2 != null) {
                    i = R.id.q;
                     TimePicker timePicker = (TimePicker)ViewBindings.findChildViewById(view, i);
                    if (timePicker != null) {
                        return new DialogPreviewFeedBinding((ConstraintLayout)view, datePicker, materialButton, materialButton2, timePicker);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its name for
        // the message and itself throws Resources.NotFoundException for an unknown id.
        final Resources res = view.getResources();
        string = res.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
