package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * rootView and cardContainer hold the same MaterialCardView. All fourteen child views are required
 * and none is optional.
 */
public final class ListItemFeedContentCardBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardContainer;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final Group contentGroup;

  public final ProfilePictureView profilePicture;

  public final TextView titleText;

  public final ImageView thumbnailImage;

  public final View separatorView;

  public final LikeButton likeButton;

  public final LinearLayout footerLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final MaterialToolbar toolbar;

  private ListItemFeedContentCardBinding(MaterialCardView rootView, MaterialCardView cardContainer,
      ConstraintLayout contentLayout, View dividerView, Group contentGroup,
      ProfilePictureView profilePicture, TextView titleText, ImageView thumbnailImage,
      View separatorView, LikeButton likeButton, LinearLayout footerLayout, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.contentGroup = contentGroup;
    this.profilePicture = profilePicture;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.separatorView = separatorView;
    this.likeButton = likeButton;
    this.footerLayout = footerLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.toolbar = toolbar;
  }

  /**
   * Requires all fourteen children. The first null lookup, in the order below, decides which id
   * the exception names.
   */
  public static ListItemFeedContentCardBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a MaterialCardView throws ClassCastException before any
      // child check.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.j;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.k;
      // Taken as a plain View with no cast, so any view type under this id is accepted. Only its
      // presence is checked.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.l;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.m;
      // ProfilePictureView and LikeButton are custom views from the common view package. The
      // layout must declare exactly these types, or the casts throw.
      ProfilePictureView profilePicture = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.n;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.p;
      // Like dividerView, this is left uncast and only checked for null.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.q;
      LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.s;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.t;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.u;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.v;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.w;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ListItemFeedContentCardBinding(cardContainer, cardContainer,
          contentLayout, dividerView, contentGroup, profilePicture, titleText, thumbnailImage,
          separatorView, likeButton, footerLayout, firstLabel, secondLabel, thirdLabel, fourthLabel,
          toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
