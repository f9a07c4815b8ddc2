/*
 * Binds a FrameLayout-rooted layout to one required HorizontalScrollContainerRecyclerView. bind
 * returns the binding when the child is found and throws a NullPointerException naming the id when
 * it is not.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailCarouselAdBinding {
    private final FrameLayout rootView;

    public final HorizontalScrollContainerRecyclerView carouselList;

    private HolderRecipeDetailCarouselAdBinding(
            FrameLayout rootView,
            HorizontalScrollContainerRecyclerView carouselList) {
        this.rootView = rootView;
        this.carouselList = carouselList;
    }

    public static HolderRecipeDetailCarouselAdBinding bind(View rootView) {
        int id;
        missingId:
        {
            // HolderRecipeDetailHowToListBinding also looks up R.id.n1. Each bind searches only
            // under its own root, so the shared id never matches a view in the other layout.
            id = R.id.n1;
            HorizontalScrollContainerRecyclerView carouselList = (HorizontalScrollContainerRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (carouselList == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the list view is found.
            return new HolderRecipeDetailCarouselAdBinding((FrameLayout) rootView, carouselList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
