/*
 * Binds the content of a top-module tile: title and subtitle TextViews, a MaterialButton, a
 * LikeButton and a further TextView, all children of a ConstraintLayout root. bind looks the five
 * ids up in a fixed order and returns the binding only when every one is found. The first missing
 * id ends the lookup and is reported in a NullPointerException. ListItemTopModuleBinding calls
 * bind on its nested tile view, so a failure here also stops that outer bind.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class TopModuleTileContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LikeButton likeIcon;

  @NonNull
  public final TextView likeButton;

  private TopModuleTileContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialButton shareButton, @NonNull LikeButton likeIcon,
      @NonNull TextView likeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareButton = shareButton;
    this.likeIcon = likeIcon;
    this.likeButton = likeButton;
  }

  @NonNull
  public static TopModuleTileContentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Because id is reassigned before each lookup, the labeled break leaves it on the failing id.
    // For example, if R.id.k0, R.id.m0 and R.id.o0 are found but R.id.p0 is not, the message names
    // R.id.p0 and R.id.q0 is never looked up.
    missingId: {
      id = R.id.k0;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.o0;
      MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.p0;
      LikeButton likeIcon = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.q0;
      TextView likeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      return new TopModuleTileContentBinding((ConstraintLayout) rootView, titleText,
          subtitleText, shareButton, likeIcon, likeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
