/*
 * Binds an inflated picker dialog layout to typed view references: bind looks up six child views
 * by id, fails at once if any is absent, and keeps five of them (a done button, two number pickers
 * and their two labels) in public final fields. The root view must be a ConstraintLayout, because
 * bind casts it to one. Callers read the fields directly after bind returns, and no view is looked
 * up again later.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogUgcPickerBinding {
    public final MaterialButton doneButton;
    public final NumberPicker ugcPickerFirstColumn;
    public final TextView ugcPickerFirstColumnName;
    public final NumberPicker ugcPickerSecondColumn;
    public final TextView ugcPickerSecondColumnName;

    /**
     * Private, so bind is the only way to get an instance; the root and the separator view are
     * passed in, but no field keeps them.
     */
    private DialogUgcPickerBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, View view, NumberPicker numberPicker, TextView textView, NumberPicker numberPicker2, TextView textView2) {
        this.doneButton = materialButton;
        this.ugcPickerFirstColumn = numberPicker;
        this.ugcPickerFirstColumnName = textView;
        this.ugcPickerSecondColumn = numberPicker2;
        this.ugcPickerSecondColumnName = textView2;
    }

    /**
     * Looks the views up in a fixed order and stops at the first null, so only the first absent id
     * is reported even when several are missing; each cast throws ClassCastException if the view
     * found under that id has a different type.
     */
    public static DialogUgcPickerBinding bind(View view) {
        // i holds the id of the view currently looked up, reported if it is missing
        int i = R.id.ugc_picker_done_button;
        MaterialButton materialButton = (MaterialButton) view.findViewById(i);
        if (materialButton != null) {
            i = R.id.ugc_picker_done_button_separator;
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                i = R.id.ugc_picker_first_column;
                NumberPicker numberPicker = (NumberPicker) view.findViewById(i);
                if (numberPicker != null) {
                    i = R.id.ugc_picker_first_column_name;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.ugc_picker_second_column;
                        NumberPicker numberPicker2 = (NumberPicker) view.findViewById(i);
                        if (numberPicker2 != null) {
                            i = R.id.ugc_picker_second_column_name;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                return new DialogUgcPickerBinding((ConstraintLayout) view, materialButton, findViewById, numberPicker, textView, numberPicker2, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, so i still holds that lookup's id; for
        // example, a missing second column reports the resource name of ugc_picker_second_column.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
