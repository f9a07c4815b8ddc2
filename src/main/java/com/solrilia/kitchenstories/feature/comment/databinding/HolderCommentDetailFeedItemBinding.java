/*
 * Binds a FrameLayout-rooted feed item layout to its recipe placeholder image, its image view and
 * two text views. bind looks up the four children by id in order and throws on the first absent
 * one, naming its resource.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.common.view.recipe.SmallRecipePlaceholderImageView;

import androidx.viewbinding.ViewBindings;

public final class HolderCommentDetailFeedItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmallRecipePlaceholderImageView placeholderImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private HolderCommentDetailFeedItemBinding(@NonNull FrameLayout rootView,
      @NonNull SmallRecipePlaceholderImageView placeholderImage, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static HolderCommentDetailFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw, so the constructor runs only once all four views
    // exist.
    missingId: {
      id = R.id.d;
      SmallRecipePlaceholderImageView placeholderImage =
          (SmallRecipePlaceholderImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.I;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.U;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.W;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException instead of the
      // missing-view exception.
      return new HolderCommentDetailFeedItemBinding((FrameLayout) rootView, placeholderImage, image,
          titleText, subtitleText);
    }
    // id is the one whose lookup failed, because each step assigns id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
