/*
 * Binds a feed content card whose root is a MaterialCardView, giving typed access to the fourteen
 * views beneath it. bind casts the root first, then looks up each child in a fixed order and stops
 * at the first missing one, throwing a NullPointerException that names it. On success the root
 * object fills both rootView and card, and every other field is non-null.
 */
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

public final class ListItemFeedContentCardBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  public final MaterialCardView card;

  public final ConstraintLayout cardLayout;

  /**
   * Typed only as View, so bind applies no cast and a view of any class with this id binds.
   */
  public final View userContainer;

  public final Group userGroup;

  public final ProfilePictureView userImage;

  public final TextView title;

  public final ImageView image;

  public final View separatorView;

  public final LikeButton likeButton;

  public final LinearLayout likeContainer;

  public final TextView label;

  public final TextView recipeInfo;

  public final TextView userName;

  public final TextView userDescription;

  public final TextView likeCount;

  /**
   * Private, so bind is the only path to an instance, and the non-null guarantee holds for every
   * field.
   */
  private ListItemFeedContentCardBinding(MaterialCardView rootView, MaterialCardView card,
      ConstraintLayout cardLayout, View userContainer, Group userGroup,
      ProfilePictureView userImage, TextView title, ImageView image,
      View separatorView, LikeButton likeButton, LinearLayout likeContainer, TextView label,
      TextView recipeInfo, TextView userName, TextView userDescription, TextView likeCount) {
    this.rootView = rootView;
    this.card = card;
    this.cardLayout = cardLayout;
    this.userContainer = userContainer;
    this.userGroup = userGroup;
    this.userImage = userImage;
    this.title = title;
    this.image = image;
    this.separatorView = separatorView;
    this.likeButton = likeButton;
    this.likeContainer = likeContainer;
    this.label = label;
    this.recipeInfo = recipeInfo;
    this.userName = userName;
    this.userDescription = userDescription;
    this.likeCount = likeCount;
  }

  public static ListItemFeedContentCardBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below, and id then holds the id that was
    // not found. With fourteen checks, a missing likeCount view is reported only after the
    // thirteen lookups before it succeed.
    missingId: {
      // This unchecked cast runs before any lookup. A root that is not a MaterialCardView
      // therefore throws ClassCastException instead of the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.j;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.k;
      View userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.l;
      Group userGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.m;
      ProfilePictureView userImage = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.n;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.p;
      // As with userContainer, the result stays a plain View, so only absence is checked, not
      // type.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.q;
      // The cast to LikeButton throws ClassCastException if the view with this id is of another
      // class. A null result passes the cast and is caught by the check below.
      LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout likeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.s;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.t;
      TextView recipeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipeInfo == null) {
        break missingId;
      }

      id = R.id.u;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v;
      TextView userDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.w;
      TextView likeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      return new ListItemFeedContentCardBinding(card, card,
          cardLayout, userContainer, userGroup, userImage, title, image,
          separatorView, likeButton, likeContainer, label, recipeInfo, userName, userDescription,
          likeCount);
    }
    // getResourceName turns the id into its full resource name. If the id is not a valid resource,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public MaterialCardView getRoot() {
    return rootView;
  }
}
