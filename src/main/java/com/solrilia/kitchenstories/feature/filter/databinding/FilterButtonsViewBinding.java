/*
 * Finds the filter and sort MaterialButtons by resource ID under a given view and holds them in
 * public final fields. The bind method looks them up one after the other and fails fast on the
 * first one that is missing. The inflate method adds the layout to a non-null parent and then
 * binds against that parent.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.filter.R;
import com.google.android.material.button.MaterialButton;

public final class FilterButtonsViewBinding {
    public final MaterialButton filterButton;

    public final MaterialButton sortButton;

    /**
     * Only bind can create an instance, so both fields are non-null whenever a binding exists.
     */
    private FilterButtonsViewBinding(View view, MaterialButton materialButton,
            MaterialButton materialButton2) {
        this.filterButton = materialButton;
        this.sortButton = materialButton2;
    }

    public static FilterButtonsViewBinding bind(View view) {
        // The variable i always holds the ID being looked up, so the exception names the lookup
        // that failed. For example, if filter_button is found but sort_button is not, the message
        // names sort_button.
        int i = R.id.filter_button;
        MaterialButton materialButton = (MaterialButton) view.findViewById(i);
        if (materialButton != null) {
            i = R.id.sort_button;
            MaterialButton materialButton2 = (MaterialButton) view.findViewById(i);
            if (materialButton2 != null) {
                return new FilterButtonsViewBinding(view, materialButton, materialButton2);
            }
        }
        // This line is reached when either lookup returns null. It throws instead of returning a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static FilterButtonsViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, this inflate overload attaches the new views to viewGroup. The
            // lookup therefore searches the whole parent, not just the inflated layout.
            layoutInflater.inflate(R.layout.filter_buttons_view, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before any inflation takes place.
        throw new NullPointerException("parent");
    }
}
