/*
 * Binds a list item layout whose FrameLayout root holds one EmojiAppCompatTextView. bind finds
 * that view by id and wraps it together with the root, or throws a NullPointerException naming the
 * id when it is absent.
 */
package com.solrilia.kitchenstories.feature.debugmode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.debugmode.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemDebugBinding {
    private final FrameLayout rootView;

    public final EmojiAppCompatTextView textView;

    private ListItemDebugBinding(FrameLayout rootView,  EmojiAppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * The root is cast to FrameLayout only after the text view is found, so a missing child is
     * reported before any cast failure.
     */
    public static ListItemDebugBinding bind( View view) {
         int i = R.id.m;
         EmojiAppCompatTextView emojiAppCompatTextView = (EmojiAppCompatTextView)ViewBindings.findChildViewById(view, i);
        if (emojiAppCompatTextView != null) {
            return new ListItemDebugBinding((FrameLayout)view, emojiAppCompatTextView);
        }

        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
