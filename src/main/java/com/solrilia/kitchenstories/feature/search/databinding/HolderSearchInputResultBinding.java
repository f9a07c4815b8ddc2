/*
 * Maps a ConstraintLayout row to four typed children: an image, a SmallRecipePlaceholderImageView,
 * a title text and a subtitle text. bind resolves them in that order and returns the holder only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing id. No
 * inflate method is declared, so callers inflate the row themselves and pass its root.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.recipe.SmallRecipePlaceholderImageView;
import com.solrilia.kitchenstories.feature.search.R;

import androidx.viewbinding.ViewBindings;

public final class HolderSearchInputResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SmallRecipePlaceholderImageView placeholderImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private HolderSearchInputResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull SmallRecipePlaceholderImageView placeholderImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.placeholderImage = placeholderImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static HolderSearchInputResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.w;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The placeholder is checked right after the image, so a layout missing both reports the
      // image's id.
      id = R.id.x;
      SmallRecipePlaceholderImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.y;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Title is looked up before subtitle but passed after it, to match the constructor's
      // parameter order; a root that is not a ConstraintLayout throws ClassCastException only
      // here, after all lookups pass.
      return new HolderSearchInputResultBinding((ConstraintLayout) rootView, image, placeholderImage,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
