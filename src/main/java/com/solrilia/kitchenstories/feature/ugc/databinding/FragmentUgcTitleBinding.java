/*
 * Holds typed references to the views of a layout rooted at a ScrollView. It holds an
 * UploadImageView, two section titles, an emoji-capable title input wrapped in a TextInputLayout,
 * a counter TextView, a divider and a spacer. bind looks up the eight children by id in a fixed
 * order and then casts the root. It returns a binding only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id that matched nothing. Fields are final and
 * set once by the private constructor, so a binding reflects the view tree as it was at bind time.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatEditText;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;
import com.solrilia.kitchenstories.feature.ugc.ui.common.image.UploadImageView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentUgcTitleBinding {
    /**
     * Same object as the public scrollView field; both come from one cast of rootView.
     */
    private final ScrollView root;

    public final View divider;

    /**
     * Found under its own id, G1; nothing in this binding ties it to titleInput or updates its
     * text.
     */
    public final TextView counterText;

    public final UploadImageView recipeImage;

    public final ScrollView scrollView;

    public final UgcSectionTitleView secondSectionTitle;

    public final Space spacer;

    public final UgcSectionTitleView sectionTitle;

    public final EmojiAppCompatEditText titleInput;

    public final TextInputLayout titleInputLayout;

    /**
     * Parameters follow bind's lookup order, with the root first and scrollView last; adding a
     * view means extending this list and the call in bind at the same position.
     */
    private FragmentUgcTitleBinding(ScrollView root, Space spacer,
            UploadImageView recipeImage, UgcSectionTitleView sectionTitle,
            EmojiAppCompatEditText titleInput, TextInputLayout titleInputLayout,
            TextView counterText, View divider,
            UgcSectionTitleView secondSectionTitle, ScrollView scrollView) {
        this.root = root;
        this.spacer = spacer;
        this.recipeImage = recipeImage;
        this.sectionTitle = sectionTitle;
        this.titleInput = titleInput;
        this.titleInputLayout = titleInputLayout;
        this.counterText = counterText;
        this.divider = divider;
        this.secondSectionTitle = secondSectionTitle;
        this.scrollView = scrollView;
    }

    /**
     * Example: if R.id.C1 has no view, the spacer is found, the recipeImage lookup returns null,
     * and the exception names R.id.C1. The remaining lookups and the root cast never run.
     */
    public static FragmentUgcTitleBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // The spacer uses R.id.j, the same id as in the basic info and chef's note bindings;
            // the search covers only the tree under rootView.
            id = R.id.j;
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if(spacer == null) {
                break missing_id;
            }

            id = R.id.C1;
            UploadImageView recipeImage = (UploadImageView) ViewBindings.findChildViewById(rootView, id);
            if(recipeImage == null) {
                break missing_id;
            }

            id = R.id.D1;
            UgcSectionTitleView sectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(sectionTitle == null) {
                break missing_id;
            }

            id = R.id.E1;
            EmojiAppCompatEditText titleInput = (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if(titleInput == null) {
                break missing_id;
            }

            id = R.id.F1;
            TextInputLayout titleInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if(titleInputLayout == null) {
                break missing_id;
            }

            id = R.id.G1;
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(counterText == null) {
                break missing_id;
            }

            id = R.id.H1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider == null) {
                break missing_id;
            }

            id = R.id.I1;
            UgcSectionTitleView secondSectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(secondSectionTitle == null) {
                break missing_id;
            }

            // The root is cast only after the eight lookups succeed, so a non-ScrollView root
            // fails here with a ClassCastException rather than the missing-view message.
            ScrollView scrollView = (ScrollView) rootView;

            // rootView is passed twice, once as root and once as scrollView, so both fields hold
            // the same view.
            return new FragmentUgcTitleBinding((ScrollView) rootView, spacer, recipeImage, sectionTitle, titleInput, titleInputLayout, counterText, divider, secondSectionTitle, scrollView);
        }
        // Resolves the id of the failed lookup into its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
