/*
 * Binds a FrameLayout-rooted layout to two required children: a LinearLayout and a TextView. bind
 * finds them in that order and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailIngredientsSimpleBinding {
    private final FrameLayout rootView;

    public final LinearLayout ingredientsContainer;

    public final TextView ingredientsText;

    private HolderRecipeDetailIngredientsSimpleBinding(
            FrameLayout rootView,
            LinearLayout ingredientsContainer,
            TextView ingredientsText) {
        this.rootView = rootView;
        this.ingredientsContainer = ingredientsContainer;
        this.ingredientsText = ingredientsText;
    }

    /**
     * Example: if R.id.b2 yields null, id holds b2 at the break and the d2 lookup never runs. If
     * only d2 is missing, the message names d2.
     */
    public static HolderRecipeDetailIngredientsSimpleBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.b2;
            LinearLayout ingredientsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ingredientsContainer == null) {
                break missingId;
            }

            id = R.id.d2;
            // Any TextView subclass passes this cast; another view type throws ClassCastException.
            TextView ingredientsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ingredientsText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both children are found.
            return new HolderRecipeDetailIngredientsSimpleBinding((FrameLayout) rootView, ingredientsContainer, ingredientsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
