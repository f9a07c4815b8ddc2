/*
 * Binds the R.layout.i layout, whose CoordinatorLayout root holds a CollapsingToolbarProfileView
 * and a FloatingActionButton. inflate inflates the layout and passes its root to bind. bind looks
 * up both children by id and throws if either is absent, so a built binding always has both
 * references.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.ui.main.CollapsingToolbarProfileView;

/**
 * A view binding class for the feature_profile__i layout.
 */
public final class FragmentProfileBinding {
    private final CoordinatorLayout rootView;

    public final CollapsingToolbarProfileView privateProfileView;
    public final FloatingActionButton addFab;

    private FragmentProfileBinding(CoordinatorLayout rootView, CollapsingToolbarProfileView privateProfileView, FloatingActionButton addFab) {
        this.rootView = rootView;
        this.privateProfileView = privateProfileView;
        this.addFab = addFab;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, with the parent used only for layout params. Attaching
        // follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The profile view is looked up first, so when both ids are missing the exception names
     * profile_private_profile_view.
     */
    public static FragmentProfileBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.profile_private_profile_view;
            CollapsingToolbarProfileView privateProfileView = ViewBindings.findChildViewById(rootView, id);
            if (privateProfileView == null) {
                break missingId;
            }
            id = R.id.profile_add_fab;
            FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
            if (addFab == null) {
                break missingId;
            }
            // The cast requires the root passed in to be a CoordinatorLayout; any other view type
            // throws ClassCastException.
            return new FragmentProfileBinding((CoordinatorLayout) rootView, privateProfileView, addFab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
