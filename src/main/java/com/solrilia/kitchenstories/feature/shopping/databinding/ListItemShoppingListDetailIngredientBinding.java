/*
 * Binds an ingredient row of the shopping list detail, a RelativeLayout root, to its divider,
 * icon, text container and two text views. bind searches for them in that fixed order. All five
 * are required, and the first one missing ends binding with an exception that names it.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.shopping.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemShoppingListDetailIngredientBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    /**
     * Found and kept alongside the two text views, which are looked up separately rather than
     * through this container.
     */
    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private ListItemShoppingListDetailIngredientBinding(RelativeLayout rootView, View divider, ImageView icon, LinearLayout textContainer, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.textContainer = textContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static ListItemShoppingListDetailIngredientBinding bind(@NonNull final View view) {
        View divider = null;
        int id;
        id = R.id.c;
        // Each step assigns id before its lookup, so after a failed step id identifies the view
        // that was not found.
        divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.h;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.i;
                LinearLayout textContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (textContainer != null) {
                    id = R.id.j;
                    TextView primaryText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (primaryText != null) {
                        id = R.id.k;
                        TextView secondaryText = (TextView)ViewBindings.findChildViewById(view, id);
                        if (secondaryText != null) {
                            // Only reached once every lookup succeeded; the root is then cast to
                            // RelativeLayout.
                            return new ListItemShoppingListDetailIngredientBinding((RelativeLayout)view, divider, icon, textContainer, primaryText, secondaryText);
                        }
                    }
                }
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
