/*
 * Binds a FrameLayout-rooted layout to one required EmojiAppCompatTextView child. bind throws a
 * NullPointerException naming the id when it is missing.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailDifficultyBinding {
    private final FrameLayout rootView;

    public final EmojiAppCompatTextView difficultyText;

    private HolderRecipeDetailDifficultyBinding(
            FrameLayout rootView,
            EmojiAppCompatTextView difficultyText) {
        this.rootView = rootView;
        this.difficultyText = difficultyText;
    }

    public static HolderRecipeDetailDifficultyBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.a2;
            // A view with this id must be an EmojiAppCompatTextView or a subclass; a plain
            // TextView fails the cast with ClassCastException.
            EmojiAppCompatTextView difficultyText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyText == null) {
                break missingId;
            }

            return new HolderRecipeDetailDifficultyBinding((FrameLayout) rootView, difficultyText);
        }
        // R.id.a2 is the only id tried, so it is the only name the message can hold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
