/*
 * Binds a footer list row, a LinearLayout root, to its single required action button. bind throws
 * if the button is absent.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.shopping.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ListItemShoppingListDetailFooterBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    private ListItemShoppingListDetailFooterBinding(LinearLayout rootView, MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    public static ListItemShoppingListDetailFooterBinding bind(@NonNull final View view) {
        // With only one view to find, the id is used directly instead of being tracked in a
        // variable.
        MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.b);
        if (actionButton != null) {
            return new ListItemShoppingListDetailFooterBinding((LinearLayout)view, actionButton);
        } else {
            // The message names the button's resource so the broken layout can be identified.
            String resName = view.getResources().getResourceName(R.id.b);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }

}
