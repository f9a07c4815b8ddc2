/*
 * Binds a FrameLayout-rooted layout to its single required child, a TagCloudLayout. bind returns
 * the binding when the child exists and otherwise throws a NullPointerException naming the id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.recipe.TagCloudLayout;

import androidx.viewbinding.ViewBindings;

public final class HolderDetailTagsBinding {
    private final FrameLayout rootView;

    public final TagCloudLayout tagCloud;

    private HolderDetailTagsBinding(
            FrameLayout rootView,
            TagCloudLayout tagCloud) {
        this.rootView = rootView;
        this.tagCloud = tagCloud;
    }

    /**
     * With one lookup, the only id the failure message can name is R.id.Q2.
     */
    public static HolderDetailTagsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.Q2;
            TagCloudLayout tagCloud = (TagCloudLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagCloud == null) {
                break missingId;
            }

            // The root cast happens after the child is found, so a non-FrameLayout root throws
            // ClassCastException only here.
            return new HolderDetailTagsBinding((FrameLayout) rootView, tagCloud);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
