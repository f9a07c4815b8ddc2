/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its twelve required child views
 * as final fields. The static bind method looks up each child by id under the given root, in a
 * fixed order, and casts it to its widget type. Only when every lookup succeeds does it pass them
 * all to the private constructor. If a child is absent, a labeled block is left early and a
 * NullPointerException names the first id that failed. Callers then read the public fields
 * directly.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderDetailCommentsPreviewBinding {
    /**
     * Root that bind receives, cast to FrameLayout only after every child lookup has passed.
     */
    private final FrameLayout rootView;

    public final LinearLayout container;

    public final TextView title;

    public final LinearLayout authorContainer;

    public final TextView authorName;

    public final LottieAnimationView animationView;

    public final MaterialButton actionButton;

    public final LinearLayout bodyContainer;

    public final EmojiAppCompatTextView bodyText;

    public final ProfilePictureView profilePicture;

    public final LinearLayout replyContainer;

    public final EmojiAppCompatTextView replyText;

    public final ProfilePictureView replyProfilePicture;

    /**
     * Private, so instances come only from bind, which passes views it has already checked to be
     * non-null.
     */
    private HolderDetailCommentsPreviewBinding(
            FrameLayout rootView,
            LinearLayout container,
            TextView title,
            LinearLayout authorContainer,
            TextView authorName,
            LottieAnimationView animationView,
            MaterialButton actionButton,
            LinearLayout bodyContainer,
            EmojiAppCompatTextView bodyText,
            ProfilePictureView profilePicture,
            LinearLayout replyContainer,
            EmojiAppCompatTextView replyText,
            ProfilePictureView replyProfilePicture) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.authorContainer = authorContainer;
        this.authorName = authorName;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.bodyContainer = bodyContainer;
        this.bodyText = bodyText;
        this.profilePicture = profilePicture;
        this.replyContainer = replyContainer;
        this.replyText = replyText;
        this.replyProfilePicture = replyProfilePicture;
    }

    /**
     * Precondition: rootView is the inflated root of this layout. Example: if the first five
     * lookups succeed and the one for R.id.a0 returns null, id still holds R.id.a0 when the block
     * is left, so the message names that resource and the last six lookups never run.
     */
    public static HolderDetailCommentsPreviewBinding bind(View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below.
        missingId:
        {
            id = R.id.V;
            // findChildViewById searches the views below rootView and yields null when none has
            // the id. Casting null is allowed, so the check after the cast catches a missing view.
            // A view of another class throws ClassCastException at the cast instead.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.W;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.X;
            LinearLayout authorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (authorContainer == null) {
                break missingId;
            }

            id = R.id.Y;
            TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.Z;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.a0;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.e3;
            LinearLayout bodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = R.id.f3;
            EmojiAppCompatTextView bodyText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.g3;
            ProfilePictureView profilePicture = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
            if (profilePicture == null) {
                break missingId;
            }

            id = R.id.h3;
            LinearLayout replyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (replyContainer == null) {
                break missingId;
            }

            id = R.id.i3;
            EmojiAppCompatTextView replyText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            id = R.id.j3;
            ProfilePictureView replyProfilePicture = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
            if (replyProfilePicture == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, only after all
            // twelve children are found.
            return new HolderDetailCommentsPreviewBinding((FrameLayout) rootView, container, title, authorContainer, authorName, animationView, actionButton, bodyContainer, bodyText, profilePicture, replyContainer, replyText, replyProfilePicture);
        }
        // getResourceName turns the numeric id into its package:type/entry name. It throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
