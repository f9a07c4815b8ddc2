/*
 * Binds a ConstraintLayout that holds four guidelines, a name text and an avatar image, either to
 * an existing view through bind or to a freshly inflated layout through inflate. bind looks the
 * six children up by id in a fixed order and throws on the first one that is absent. inflate
 * inflates the layout unattached, optionally adds the result to parent, then hands it to bind.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class ProfilePictureViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatarImage;

    /**
     * Same object as rootView, exposed publicly as the layout itself.
     */
    public final ConstraintLayout layout;

    public final Guideline guidelineFour;

    public final Guideline guidelineOne;

    public final Guideline guidelineThree;

    public final Guideline guidelineTwo;

    public final EmojiAppCompatTextView nameText;

    private ProfilePictureViewBinding(ConstraintLayout rootView, Guideline guidelineOne,
            ConstraintLayout layout, Guideline guidelineTwo, Guideline guidelineThree,
            Guideline guidelineFour, EmojiAppCompatTextView nameText,
            ImageView avatarImage) {
        this.rootView = rootView;
        this.guidelineOne = guidelineOne;
        this.layout = layout;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.guidelineFour = guidelineFour;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    /**
     * Lookup order is guidelineOne, guidelineTwo, guidelineThree, guidelineFour, nameText,
     * avatarImage, and the error names the first one missing. So if only the avatar is absent, it
     * reports the last id.
     */
    public static ProfilePictureViewBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.P1;
            Guideline guidelineOne = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineOne == null) {
                break missingId;
            }

            // The root cast comes after the first guideline lookup. A root of another type
            // therefore throws ClassCastException only once that guideline has been found.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.Q1;
            Guideline guidelineTwo = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTwo == null) {
                break missingId;
            }

            id = R.id.R1;
            Guideline guidelineThree = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineThree == null) {
                break missingId;
            }

            id = R.id.S1;
            Guideline guidelineFour = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineFour == null) {
                break missingId;
            }

            id = R.id.m3;
            EmojiAppCompatTextView nameText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.n3;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            return new ProfilePictureViewBinding((ConstraintLayout) rootView, guidelineOne, layout, guidelineTwo, guidelineThree, guidelineFour, nameText, avatarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is passed with attach false, so the root gets parent's layout params without being
     * added; addView then attaches it only when asked. With attachToParent true, a null parent
     * throws NullPointerException at addView.
     */
    public static ProfilePictureViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root, not on parent, so the lookups stay inside this layout.
        return bind(root);
    }
}
