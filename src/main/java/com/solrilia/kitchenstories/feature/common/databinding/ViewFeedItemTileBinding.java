/*
 * Wraps an inflated feed tile, rooted at a ConstraintLayout, in an object whose public final
 * fields hold sixteen child views plus the root itself. inflate builds layout m0 without attaching
 * it, adds it to the parent when asked, and passes the new root to bind. bind looks each child up
 * by id in a fixed order. If every lookup succeeds it passes them all to the private constructor;
 * the first id that finds nothing stops the search and is reported in a NullPointerException.
 * Every field is final, so a binding always points at the views found when it was built.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemBadgeLayout;
import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ViewFeedItemTileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topMetaBackground;

  @NonNull
  public final Group topMetaGroup;

  @NonNull
  public final ProfilePictureView profilePicture;

  @NonNull
  public final TextView topMetaText;

  @NonNull
  public final FeedItemBadgeLayout topBadge;

  /**
   * Not a child found by id: bind stores the root view itself here, so this field and rootView
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView likeCount;

  /**
   * Only bind calls this, and its arguments must follow this parameter order. Several neighbours
   * share a type: image and commentIcon are both ImageView, and topMetaText, commentCount,
   * tvDescription, tvTitle and likeCount are all TextView. A swapped argument would still compile
   * and wire a field to the wrong view.
   */
  private ViewFeedItemTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topMetaBackground, @NonNull Group topMetaGroup,
      @NonNull ProfilePictureView profilePicture, @NonNull TextView topMetaText,
      @NonNull FeedItemBadgeLayout topBadge, @NonNull ConstraintLayout content,
      @NonNull ImageView image, @NonNull View imageOverlay, @NonNull LikeButton likeButton,
      @NonNull LinearLayout commentContainer, @NonNull TextView commentCount,
      @NonNull ImageView commentIcon, @NonNull LinearLayout statsLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull MaterialToolbar toolbar, @NonNull TextView likeCount) {
    this.rootView = rootView;
    this.topMetaBackground = topMetaBackground;
    this.topMetaGroup = topMetaGroup;
    this.profilePicture = profilePicture;
    this.topMetaText = topMetaText;
    this.topBadge = topBadge;
    this.content = content;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.likeButton = likeButton;
    this.commentContainer = commentContainer;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.statsLayout = statsLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
    this.likeCount = likeCount;
  }

  /**
   * The inflater gets parent only for layout parameters and always receives false, so it returns
   * the layout's own root rather than the parent. That root is then added by hand when
   * attachToParent is true. parent may be null only when attachToParent is false, since addView is
   * called on it otherwise.
   */
  @NonNull
  public static ViewFeedItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to carry all sixteen child ids. When several are absent only the first in
   * lookup order is reported: with R.id.P0 and R.id.Z0 both missing, the lookups stop at P0 and Z0
   * shows up only after P0 is present.
   */
  @NonNull
  public static ViewFeedItemTileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.N0;
      View topMetaBackground = ViewBindings.findChildViewById(rootView, id);
      if (topMetaBackground == null) {
        break missingId;
      }

      id = R.id.O0;
      Group topMetaGroup = ViewBindings.findChildViewById(rootView, id);
      if (topMetaGroup == null) {
        break missingId;
      }

      id = R.id.P0;
      ProfilePictureView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.Q0;
      TextView topMetaText = ViewBindings.findChildViewById(rootView, id);
      if (topMetaText == null) {
        break missingId;
      }

      id = R.id.R0;
      FeedItemBadgeLayout topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      // No lookup and no id update here. The root is reused as content, so this step cannot reach
      // the missing-id error, but a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.S0;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.T0;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.U0;
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.V0;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.W0;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.X0;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.Y0;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.Z0;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      return new ViewFeedItemTileBinding((ConstraintLayout) rootView, topMetaBackground,
          topMetaGroup, profilePicture, topMetaText, topBadge, content, image, imageOverlay,
          likeButton, commentContainer, commentCount, commentIcon, statsLayout, tvDescription,
          tvTitle, toolbar, likeCount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
