/*
 * Binds the shopping list detail screen's root LinearLayout to its required list and toolbar
 * views. bind looks each child up by id in turn and fails on the first one absent.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.shopping.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentShoppingListDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentShoppingListDetailBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentShoppingListDetailBinding bind(@NonNull final View view) {
        // id always holds the id last looked up, so the exception after the chain names the view
        // that was missing.
        int id = R.id.m;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
        MaterialToolbar toolbar;
        if (recyclerView != null) {
            id = R.id.E;
            toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                // The root itself is cast to LinearLayout; a layout with another root type fails
                // here with a ClassCastException.
                return new FragmentShoppingListDetailBinding((LinearLayout)view, recyclerView, toolbar);
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
