/*
 * Holds typed references to the views of a note-editing layout rooted at a ScrollView: a spacer, a
 * text, a divider, an emoji-capable edit text, the Material TextInputLayout around it and a
 * section title. bind looks up the six children by id in order. It returns a binding only if every
 * one exists; otherwise it throws, naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatEditText;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentUgcChefsNoteBinding {
    /**
     * The cast rootView; no public field exposes it in this binding.
     */
    private final ScrollView root;

    public final View divider;

    /**
     * Found under its own id, H0, separately from noteInputLayout under I0; bind does not check
     * that one contains the other.
     */
    public final EmojiAppCompatEditText noteEditor;

    public final TextInputLayout noteInputLayout;

    public final UgcSectionTitleView sectionTitle;

    public final Space spacer;

    public final TextView text;

    private FragmentUgcChefsNoteBinding(ScrollView root, Space spacer,
            TextView text, View divider,
            EmojiAppCompatEditText noteEditor,
            TextInputLayout noteInputLayout,
            UgcSectionTitleView sectionTitle) {
        this.root = root;
        this.spacer = spacer;
        this.text = text;
        this.divider = divider;
        this.noteEditor = noteEditor;
        this.noteInputLayout = noteInputLayout;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Example: when only R.id.G0 is missing, spacer and text are found and the divider lookup
     * returns null. id stays R.id.G0 and the thrown message names that id; H0, I0 and J0 are never
     * searched.
     */
    public static FragmentUgcChefsNoteBinding bind(View rootView) {
        int id;
        missing_id:
        {
            id = R.id.j;
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if(spacer == null) {
                break missing_id;
            }

            id = R.id.F0;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(text == null) {
                break missing_id;
            }

            id = R.id.G0;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider == null) {
                break missing_id;
            }

            id = R.id.H0;
            EmojiAppCompatEditText noteEditor = (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if(noteEditor == null) {
                break missing_id;
            }

            id = R.id.I0;
            TextInputLayout noteInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if(noteInputLayout == null) {
                break missing_id;
            }

            id = R.id.J0;
            UgcSectionTitleView sectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(sectionTitle == null) {
                break missing_id;
            }

            // The ScrollView cast happens only here, after all six lookups, so a root of another
            // type fails with a ClassCastException instead of the missing-view message.
            return new FragmentUgcChefsNoteBinding((ScrollView) rootView, spacer, text, divider, noteEditor, noteInputLayout, sectionTitle);
        }
        // Resolves the failed id to its resource name for the exception message below.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
