/*
 * Binds a layout with a FrameLayout root to five required children: a Guideline, two
 * MaterialButtons, a LikeButton and a ConstraintLayout. bind looks them up by id in that fixed
 * order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderDetailLikeAndSaveBinding {
    /**
     * Set from the cast in bind, which happens after the five lookups.
     */
    private final FrameLayout rootView;

    public final Guideline guideline;

    public final MaterialButton actionButton;

    public final LikeButton likeButton;

    public final ConstraintLayout actionsLayout;

    public final MaterialButton saveButton;

    private HolderDetailLikeAndSaveBinding(
            FrameLayout rootView,
            Guideline guideline,
            MaterialButton actionButton,
            LikeButton likeButton,
            ConstraintLayout actionsLayout,
            MaterialButton saveButton) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.actionButton = actionButton;
        this.likeButton = likeButton;
        this.actionsLayout = actionsLayout;
        this.saveButton = saveButton;
    }

    /**
     * Example: if the guideline and actionButton are found but the lookup for R.id.n0 returns
     * null, id is left at R.id.n0 and the message names it. The actionsLayout and saveButton
     * lookups are skipped.
     */
    public static HolderDetailLikeAndSaveBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.K;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.h0;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.n0;
            // The cast only checks the class, so a view with this id that is not a LikeButton
            // throws ClassCastException rather than the missing-view exception.
            LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.p0;
            ConstraintLayout actionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.q0;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            return new HolderDetailLikeAndSaveBinding((FrameLayout) rootView, guideline, actionButton, likeButton, actionsLayout, saveButton);
        }
        // getResourceName resolves the id held at the break into a readable name, or throws
        // Resources.NotFoundException if it has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
