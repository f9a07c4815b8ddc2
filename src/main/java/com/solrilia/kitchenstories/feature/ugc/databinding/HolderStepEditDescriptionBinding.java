/*
 * Holds an emoji-capable edit text and a TextInputLayout found inside a FrameLayout root. bind
 * looks them up by R.id.K and then R.id.F1 and returns the binding only if both are present.
 * Otherwise a NullPointerException names whichever id failed first.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiAppCompatEditText;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class HolderStepEditDescriptionBinding {
    private final FrameLayout root;

    public final EmojiAppCompatEditText descriptionEditor;

    public final TextInputLayout descriptionInputLayout;

    /**
     * Stores the two views as given and does no checks, because bind reaches this only after
     * finding both.
     */
    private HolderStepEditDescriptionBinding(FrameLayout root,
            EmojiAppCompatEditText descriptionEditor,
            TextInputLayout descriptionInputLayout) {
        this.root = root;
        this.descriptionEditor = descriptionEditor;
        this.descriptionInputLayout = descriptionInputLayout;
    }

    public static HolderStepEditDescriptionBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // Looked up first, so when both views are absent the exception names R.id.K and the
            // second lookup never runs.
            id = R.id.K;
            EmojiAppCompatEditText descriptionEditor = (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if(descriptionEditor == null) {
                break missing_id;
            }

            // Uses R.id.F1, the same id the title binding uses for its input layout; each lookup
            // searches only the tree under its own rootView.
            id = R.id.F1;
            TextInputLayout descriptionInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if(descriptionInputLayout == null) {
                break missing_id;
            }

            // The FrameLayout cast runs after both lookups; another root type fails here with a
            // ClassCastException.
            return new HolderStepEditDescriptionBinding((FrameLayout) rootView, descriptionEditor, descriptionInputLayout);
        }
        // Resolves the id left by the break, K or F1, into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
