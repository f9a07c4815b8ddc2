/*
 * Wraps a layout whose root is itself the RecyclerView, so binding needs no child lookup: bind
 * casts rootView and stores that one object as both root and list.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class FragmentUgcIngredientBinding {
    private final RecyclerView root;

    public final RecyclerView list;

    private FragmentUgcIngredientBinding(RecyclerView root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public static FragmentUgcIngredientBinding bind(View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView list = (RecyclerView) rootView;
        return new FragmentUgcIngredientBinding(list, list);
    }
}
