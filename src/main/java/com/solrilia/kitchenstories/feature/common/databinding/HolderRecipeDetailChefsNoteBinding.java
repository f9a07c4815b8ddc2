/*
 * Binds a FrameLayout-rooted layout to a single required KSExpandableTextView child. bind throws a
 * NullPointerException that names the id when that child cannot be found.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.KSExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailChefsNoteBinding {
    private final FrameLayout rootView;

    public final KSExpandableTextView chefsNoteText;

    private HolderRecipeDetailChefsNoteBinding(
            FrameLayout rootView,
            KSExpandableTextView chefsNoteText) {
        this.rootView = rootView;
        this.chefsNoteText = chefsNoteText;
    }

    public static HolderRecipeDetailChefsNoteBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.Z1;
            // A view with this id that is only a plain TextView fails the cast with
            // ClassCastException, not the missing-view exception.
            KSExpandableTextView chefsNoteText = (KSExpandableTextView) ViewBindings.findChildViewById(rootView, id);
            if (chefsNoteText == null) {
                break missingId;
            }

            return new HolderRecipeDetailChefsNoteBinding((FrameLayout) rootView, chefsNoteText);
        }
        // Resolves R.id.Z1, the only id tried, into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
