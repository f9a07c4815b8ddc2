package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the ingredient section of a step editor, including a constraint Group. bind
 * fills all five fields or throws.
 */
public final class HolderStepEditIngredientsBinding {
    private final FrameLayout root;

    public final Group group;

    public final ImageView imageView;

    public final TextView label;

    public final EmojiAppCompatEditText ingredientsEditor;

    public final UgcSectionTitleView sectionTitle;

    private HolderStepEditIngredientsBinding(FrameLayout root, Group group,
            ImageView imageView, TextView label,
            EmojiAppCompatEditText ingredientsEditor,
            UgcSectionTitleView sectionTitle) {
        this.root = root;
        this.group = group;
        this.imageView = imageView;
        this.label = label;
        this.ingredientsEditor = ingredientsEditor;
        this.sectionTitle = sectionTitle;
    }

    /**
     * rootView must be a FrameLayout, or the cast throws ClassCastException. Views are looked up
     * in a fixed order with id set before each lookup, so when several are missing only the first
     * in this order appears in the exception message.
     */
    public static HolderStepEditIngredientsBinding bind(View rootView) {
        int id;
        missing_id:
        {
            id = R.id.L;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if(group == null) {
                break missing_id;
            }

            id = R.id.M;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if(imageView == null) {
                break missing_id;
            }

            id = R.id.N;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(label == null) {
                break missing_id;
            }

            id = R.id.O;
            EmojiAppCompatEditText ingredientsEditor = (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if(ingredientsEditor == null) {
                break missing_id;
            }

            id = R.id.o1;
            UgcSectionTitleView sectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(sectionTitle == null) {
                break missing_id;
            }

            return new HolderStepEditIngredientsBinding((FrameLayout) rootView, group, imageView, label, ingredientsEditor, sectionTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
