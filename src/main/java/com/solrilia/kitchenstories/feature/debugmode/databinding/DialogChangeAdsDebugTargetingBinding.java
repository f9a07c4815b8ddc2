/*
 * Binds the views of a dialog layout rooted in a ConstraintLayout to typed fields. The static bind
 * looks up two MaterialButtons, an EditText, a TextInputLayout and a TextView under the given view
 * and passes them to the private constructor. Since bind is the only way to build an instance,
 * every public field is non-null once it returns. If any lookup fails, no object is made and a
 * NullPointerException names the missing id.
 */
package com.solrilia.kitchenstories.feature.debugmode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.debugmode.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogChangeAdsDebugTargetingBinding {
    /**
     * Root passed to bind, stored after its cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton button;

    public final EditText editText;

    public final TextInputLayout inputLayout;

    public final TextView textView;

    public final MaterialButton secondButton;

    private DialogChangeAdsDebugTargetingBinding(ConstraintLayout rootView,  MaterialButton button,  EditText editText,  TextInputLayout inputLayout,  TextView textView,  MaterialButton secondButton) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.textView = textView;
        this.secondButton = secondButton;
    }

    /**
     * Looks ids up in a fixed order and stops at the first null, so the first missing view is the
     * one reported.
     */
    public static DialogChangeAdsDebugTargetingBinding bind( View view) {
         int i;

         String string;
        // i always holds the id of the lookup last tried, which is the id named in the exception
        // when a lookup fails.
        i = R.id.g;
         MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.h;
             EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.i;
                 TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, i);
                if (textInputLayout != null) {
                    i = R.id.j;
                     TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.k;
                        MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                        if (materialButton2 != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // throws ClassCastException here even when all children are found.
                            return new DialogChangeAdsDebugTargetingBinding((ConstraintLayout)view, materialButton, editText, textInputLayout, textView, materialButton2);
                        }
                    }
                }
            }
        }
        string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
