/*
 * Binds a single MaterialButton found under a root. It uses a plain if-check rather than a labeled
 * block, since only one lookup is needed.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ViewExpandArrowButtonBinding {
    private final View rootView;

    public final MaterialButton expandButton;

    private ViewExpandArrowButtonBinding(View rootView, MaterialButton expandButton) {
        this.rootView = rootView;
        this.expandButton = expandButton;
    }

    /**
     * A root without a descendant of this id throws NullPointerException naming its resource, and
     * a found view that is not a MaterialButton throws ClassCastException.
     */
    public static ViewExpandArrowButtonBinding bind(View rootView) {
        int id = R.id.I0;
        MaterialButton expandButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (expandButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewExpandArrowButtonBinding(rootView, expandButton);
    }

    public static ViewExpandArrowButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates into parent and binds parent, so rootView is the very parent passed in, which
        // must be non-null.
        inflater.inflate(R.layout.k0, parent);
        return bind(parent);
    }
}
