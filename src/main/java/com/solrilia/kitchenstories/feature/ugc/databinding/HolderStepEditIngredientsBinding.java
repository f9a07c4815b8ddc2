/*
 * Holds typed references to the views of a step-editing ingredients section inside a FrameLayout
 * root: a ConstraintLayout Group, an ImageView, a label, an emoji-capable input and a section
 * title. bind resolves the five children in the order L, M, N, O, o1. It throws a
 * NullPointerException naming the first id with no view, so a returned binding never holds a null
 * field.
 */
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

public final class HolderStepEditIngredientsBinding {
    private final FrameLayout root;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references. This binding
     * only holds it; it neither reads nor sets which views it lists.
     */
    public final Group stepEditIngredientsSectionErrorGroup;

    public final ImageView imageView;

    public final TextView label;

    public final EmojiAppCompatEditText stepEditIngredientsSectionInput;

    public final UgcSectionTitleView sectionTitle;

    /**
     * Parameters follow bind's lookup order after the root; a new view has to be added here and in
     * the call in bind at the same position.
     */
    private HolderStepEditIngredientsBinding(FrameLayout root, Group stepEditIngredientsSectionErrorGroup,
            ImageView imageView, TextView label,
            EmojiAppCompatEditText stepEditIngredientsSectionInput,
            UgcSectionTitleView sectionTitle) {
        this.root = root;
        this.stepEditIngredientsSectionErrorGroup = stepEditIngredientsSectionErrorGroup;
        this.imageView = imageView;
        this.label = label;
        this.stepEditIngredientsSectionInput = stepEditIngredientsSectionInput;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Example: if R.id.M is absent, the Group is found, the ImageView lookup returns null, and the
     * message names R.id.M. The lookups for N, O and o1 are skipped.
     */
    public static HolderStepEditIngredientsBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // The Group is looked up first, so when several views are missing the exception
            // reports R.id.L.
            id = R.id.L;
            Group stepEditIngredientsSectionErrorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if(stepEditIngredientsSectionErrorGroup == null) {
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
            // Cast to EmojiAppCompatEditText; a plain EditText under R.id.O would fail here with a
            // ClassCastException rather than the missing-view message.
            EmojiAppCompatEditText stepEditIngredientsSectionInput = (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if(stepEditIngredientsSectionInput == null) {
                break missing_id;
            }

            // Last lookup; the return below is reached only after all five views have been found.
            id = R.id.o1;
            UgcSectionTitleView sectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(sectionTitle == null) {
                break missing_id;
            }

            // The root is cast to FrameLayout only after every lookup has succeeded; another root
            // type fails here with a ClassCastException.
            return new HolderStepEditIngredientsBinding((FrameLayout) rootView, stepEditIngredientsSectionErrorGroup, imageView, label, stepEditIngredientsSectionInput, sectionTitle);
        }
        // Resolves the failed id into its resource name so the thrown message names the missing
        // view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
