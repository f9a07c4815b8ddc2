/*
 * Binds a layout whose root is a ConstraintLayout to one required ImageView child. bind throws a
 * NullPointerException naming the id when that child is absent.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailBottomImageBinding {
    private final ConstraintLayout rootView;

    public final ImageView image;

    private HolderRecipeDetailBottomImageBinding(
            ConstraintLayout rootView,
            ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * The root must be a ConstraintLayout; a FrameLayout root passes the lookup but fails the cast
     * in the return.
     */
    public static HolderRecipeDetailBottomImageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.Y1;
            // The lookup searches below rootView, so an ImageView that is the root itself would
            // not be found.
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new HolderRecipeDetailBottomImageBinding((ConstraintLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
