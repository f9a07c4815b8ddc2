/*
 * Binds a like-button layout merged into a caller-supplied parent, exposing a ShineButton and an
 * ImageView found beneath that parent. inflate adds layout n0's views straight into the parent and
 * then binds against the parent itself. bind on its own works on any view that already holds both
 * ids.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.R;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewLikeButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final ImageView likeCount;

  private ViewLikeButtonBinding(@NonNull View rootView, @NonNull ShineButton likeButton,
      @NonNull ImageView likeCount) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
  }

  /**
   * parent is mandatory: the two-argument inflate attaches the layout's views to it, and the
   * parent, not a new root, becomes rootView. A null parent fails at requireNonNull with the
   * message "parent".
   */
  @NonNull
  public static ViewLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.n0, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLikeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.E1;
      ShineButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.F1;
      ImageView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as long as both
      // children are found.
      return new ViewLikeButtonBinding(rootView, likeButton, likeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
