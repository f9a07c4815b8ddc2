/*
 * Binds the shopping list overview screen to its toolbar, list, placeholder view and optional
 * container. The required views are looked up in the order placeholder, list, toolbar, and the
 * first one not found ends bind with an exception naming it.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.shopping.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentShoppingListOverviewBinding {
    @NonNull
    private final View rootView;

    /**
     * Null when the inflated layout has no view with this id, so readers must check before use.
     */
    @Nullable
    public final FrameLayout container;

    @NonNull
    public final View placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentShoppingListOverviewBinding(View rootView, FrameLayout container, View placeholder, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentShoppingListOverviewBinding bind(@NonNull final View view) {
        // The container is optional and may be missing from the layout.
        final FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(view, R.id.s);
        View placeholder;
        RecyclerView recyclerView;
        MaterialToolbar toolbar;
        // The container lookup does not touch id, so a missing container never produces the
        // exception below.
        int id = R.id.B;
        placeholder = ViewBindings.findChildViewById(view, id);
        if (placeholder != null) {
            id = R.id.C;
            recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.E;
                toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    // The root is kept as a plain View with no cast, so any root view type is
                    // accepted.
                    return new FragmentShoppingListOverviewBinding(view, container, placeholder, recyclerView, toolbar);
                }
            }
        }

        // Reached when one of the three required lookups returned null; id still holds that
        // lookup's id.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
