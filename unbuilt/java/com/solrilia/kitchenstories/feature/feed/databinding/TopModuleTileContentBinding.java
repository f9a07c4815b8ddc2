package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Five required views of a tile's content; all fields are non-null once bind returns, because any
 * null lookup aborts construction.
 */
public final class TopModuleTileContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final TextView thirdTextView;

  private TopModuleTileContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull MaterialButton button, @NonNull LikeButton likeButton,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.button = button;
    this.likeButton = likeButton;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static TopModuleTileContentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The break skips the return, so control reaches the exception only with id set to the lookup
    // that just returned null.
    missingId: {
      id = R.id.k0;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.o0;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.p0;
      // The layout must declare a LikeButton or a subclass here for this cast to succeed.
      LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.q0;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new TopModuleTileContentBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, button, likeButton, thirdTextView);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException instead of
    // reporting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
