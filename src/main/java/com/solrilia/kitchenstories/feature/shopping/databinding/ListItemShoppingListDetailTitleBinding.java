/*
 * Binds a title row of the shopping list detail, a LinearLayout root, to its required title and
 * subtitle text views.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.shopping.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemShoppingListDetailTitleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ListItemShoppingListDetailTitleBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ListItemShoppingListDetailTitleBinding bind(@NonNull final View view) {
        TextView titleText = null;
        int id;
        id = R.id.n;
        // The title is searched first; if it is missing, the subtitle is never looked up and the
        // exception names the title.
        titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.o;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                // Both views were found, so the root is cast to LinearLayout and wrapped together
                // with them.
                return new ListItemShoppingListDetailTitleBinding((LinearLayout)view, titleText, subtitleText);
            }
        }

        // Reached when either lookup returned null; id was set just before that lookup.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
