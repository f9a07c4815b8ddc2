/*
 * Binds the sort-list RecyclerView, found by resource ID, from a root view that must be a
 * CoordinatorLayout. If the RecyclerView is missing, it throws a NullPointerException that names
 * the ID.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.filter.R;

public final class FragmentSortListBinding {
    public final RecyclerView recyclerView;

    private FragmentSortListBinding(CoordinatorLayout coordinatorLayout,
            RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }

    /**
     * The caller must pass the layout's root view, because the lookup searches only that view's
     * subtree.
     */
    public static FragmentSortListBinding bind(View view) {
        int i = R.id.sort_list_recycler_view;
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(i);
        if (recyclerView2 != null) {
            // The cast throws ClassCastException if the root is not a CoordinatorLayout. This
            // check happens only after the RecyclerView has been found.
            return new FragmentSortListBinding((CoordinatorLayout) view, recyclerView2);
        }
        // The message carries the resource name of sort_list_recycler_view, which is the only ID
        // looked up here.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }
}
