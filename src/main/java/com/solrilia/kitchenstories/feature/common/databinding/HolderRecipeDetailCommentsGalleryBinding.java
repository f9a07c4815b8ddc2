/*
 * Binds a FrameLayout-rooted layout to two required children: a CommentImageGalleryView and a
 * TextView. bind looks them up in that order and builds the instance only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.CommentImageGalleryView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailCommentsGalleryBinding {
    private final FrameLayout rootView;

    public final CommentImageGalleryView imageGallery;

    public final TextView countText;

    private HolderRecipeDetailCommentsGalleryBinding(
            FrameLayout rootView,
            CommentImageGalleryView imageGallery,
            TextView countText) {
        this.rootView = rootView;
        this.imageGallery = imageGallery;
        this.countText = countText;
    }

    /**
     * Example: if the gallery is found but R.id.W1 yields null, id holds W1 and the message names
     * it. If the gallery itself is missing, the TextView is never searched.
     */
    public static HolderRecipeDetailCommentsGalleryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.V1;
            CommentImageGalleryView imageGallery = (CommentImageGalleryView) ViewBindings.findChildViewById(rootView, id);
            if (imageGallery == null) {
                break missingId;
            }

            id = R.id.W1;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Both children are non-null here, so the fields are never null on a returned binding.
            return new HolderRecipeDetailCommentsGalleryBinding((FrameLayout) rootView, imageGallery, countText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
