/*
 * Binds a FrameLayout-rooted layout to three required children, all CookingTimeView. bind looks up
 * the ids m, N1 and q2 in that order and builds the instance only when all three exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.cookingtime.CookingTimeView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailCookingTimesBinding {
    private final FrameLayout rootView;

    public final CookingTimeView prepTimeView;

    public final CookingTimeView cookTimeView;

    public final CookingTimeView totalTimeView;

    private HolderRecipeDetailCookingTimesBinding(
            FrameLayout rootView,
            CookingTimeView prepTimeView,
            CookingTimeView cookTimeView,
            CookingTimeView totalTimeView) {
        this.rootView = rootView;
        this.prepTimeView = prepTimeView;
        this.cookTimeView = cookTimeView;
        this.totalTimeView = totalTimeView;
    }

    /**
     * All three children share one class, so the casts cannot tell them apart. Only the id decides
     * which view lands in which field, and swapping two ids swaps the fields without any error.
     */
    public static HolderRecipeDetailCookingTimesBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.m;
            CookingTimeView prepTimeView = (CookingTimeView) ViewBindings.findChildViewById(rootView, id);
            if (prepTimeView == null) {
                break missingId;
            }

            id = R.id.N1;
            // Reached only when R.id.m was found; if this lookup fails, id holds N1 for the
            // message.
            CookingTimeView cookTimeView = (CookingTimeView) ViewBindings.findChildViewById(rootView, id);
            if (cookTimeView == null) {
                break missingId;
            }

            id = R.id.q2;
            CookingTimeView totalTimeView = (CookingTimeView) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeView == null) {
                break missingId;
            }

            return new HolderRecipeDetailCookingTimesBinding((FrameLayout) rootView, prepTimeView, cookTimeView, totalTimeView);
        }
        // The name shown is that of the id held at the break, which is always the first one that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
