/*
 * Binds a comment list item layout, rooted at a FrameLayout, to twenty-two typed child references.
 * These include linear layouts, a card, text views for names, dates, likes, ratings and bodies, a
 * like button, a more button and two profile pictures. bind makes one lookup per child in a fixed
 * sequence and builds the object only after all of them succeed. The first absent id ends the
 * sequence and is reported in a NullPointerException. All references are final, so the object
 * stays bound to the view it was built from.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemCommentBinding {
  /**
   * The FrameLayout passed to bind, stored after an unchecked cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EmojiAppCompatTextView authorName;

  @NonNull
  public final EmojiAppCompatTextView commentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EmojiAppCompatTextView likesText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final EmojiAppCompatTextView ratingText;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView repliesText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final ProfilePictureView profilePicture;

  @NonNull
  public final EmojiAppCompatTextView bodyText;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final ProfilePictureView replyProfilePicture;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (eight
   * LinearLayouts, five EmojiAppCompatTextViews), so the order in bind's return must match this
   * list exactly; a swap would compile and bind the wrong view.
   */
  private ListItemCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView nameText, @NonNull EmojiAppCompatTextView authorName,
      @NonNull EmojiAppCompatTextView commentText, @NonNull TextView dateText,
      @NonNull EmojiAppCompatTextView likesText, @NonNull LinearLayout footerLayout,
      @NonNull EmojiAppCompatTextView ratingText, @NonNull LikeButton likeButton,
      @NonNull LinearLayout actionsLayout, @NonNull TextView repliesText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout avatarLayout,
      @NonNull ImageView avatarImage, @NonNull LinearLayout badgeLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout extraLayout,
      @NonNull ProfilePictureView profilePicture, @NonNull EmojiAppCompatTextView bodyText,
      @NonNull MaterialButton moreButton, @NonNull ProfilePictureView replyProfilePicture) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.nameText = nameText;
    this.authorName = authorName;
    this.commentText = commentText;
    this.dateText = dateText;
    this.likesText = likesText;
    this.footerLayout = footerLayout;
    this.ratingText = ratingText;
    this.likeButton = likeButton;
    this.actionsLayout = actionsLayout;
    this.repliesText = repliesText;
    this.contentLayout = contentLayout;
    this.avatarLayout = avatarLayout;
    this.avatarImage = avatarImage;
    this.badgeLayout = badgeLayout;
    this.infoLayout = infoLayout;
    this.extraLayout = extraLayout;
    this.profilePicture = profilePicture;
    this.bodyText = bodyText;
    this.moreButton = moreButton;
    this.replyProfilePicture = replyProfilePicture;
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports the right resource.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one view is absent: only
      // the first gap is named.
      id = R.id.j;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.k;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.l;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      id = R.id.m;
      EmojiAppCompatTextView authorName =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.n;
      EmojiAppCompatTextView commentText =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.o;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.p;
      EmojiAppCompatTextView likesText =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.r;
      EmojiAppCompatTextView ratingText =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Same pattern as above: look up, cast, and break on null without touching the fields.
      id = R.id.t;
      LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.u;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.v;
      TextView repliesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repliesText == null) {
        break missingId;
      }

      id = R.id.w;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout avatarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.y;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.A;
      LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.M;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.N;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.O;
      ProfilePictureView profilePicture =
          (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.P;
      EmojiAppCompatTextView bodyText =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.T;
      MaterialButton moreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // Last required view; the object is constructed only after this check passes.
      id = R.id.a0;
      ProfilePictureView replyProfilePicture =
          (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
      if (replyProfilePicture == null) {
        break missingId;
      }

      // Twenty-three arguments passed by position; the root cast here is unchecked and fails with
      // ClassCastException for a non-FrameLayout root.
      return new ListItemCommentBinding((FrameLayout) rootView, headerLayout, cardView, nameText,
          authorName, commentText, dateText, likesText, footerLayout, ratingText, likeButton,
          actionsLayout, repliesText, contentLayout, avatarLayout, avatarImage, badgeLayout,
          infoLayout, extraLayout, profilePicture, bodyText, moreButton, replyProfilePicture);
    }
    // Example: if R.id.p is absent, the lookups for R.id.j through R.id.o have succeeded, id
    // equals R.id.p, and the message holds that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
