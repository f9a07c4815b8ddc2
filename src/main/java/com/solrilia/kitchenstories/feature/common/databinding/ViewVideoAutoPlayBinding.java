/*
 * Binds an autoplaying video view merged into a parent: a TextureView, a preview image, a
 * play-pause image, a placeholder and a product placement overlay. inflate attaches layout w0's
 * views to the parent and binds against it. bind needs all five children and throws a
 * NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.ProductPlacementOverlayView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewVideoAutoPlayBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProductPlacementOverlayView productPlacementOverlay;

  @NonNull
  public final TextureView textureView;

  /**
   * playPauseButton and previewImage are both ImageView, so swapping them in this call or in bind
   * still compiles. Keep the parameter order in step with bind's argument list.
   */
  private ViewVideoAutoPlayBinding(@NonNull View rootView, @NonNull View placeholder,
      @NonNull ImageView playPauseButton, @NonNull ImageView previewImage,
      @NonNull ProductPlacementOverlayView productPlacementOverlay,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.playPauseButton = playPauseButton;
    this.previewImage = previewImage;
    this.productPlacementOverlay = productPlacementOverlay;
    this.textureView = textureView;
  }

  /**
   * Rejects a null parent with requireNonNull before inflating. The parent itself becomes
   * rootView, so views it already held are searched too, and a matching id among them can satisfy
   * a lookup.
   */
  @NonNull
  public static ViewVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.w0, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoAutoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from p3 to t3; if q3 and t3 are both absent, only q3 is reported.
      id = R.id.p3;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.q3;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.r3;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.s3;
      ProductPlacementOverlayView productPlacementOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productPlacementOverlay == null) {
        break missingId;
      }

      id = R.id.t3;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new ViewVideoAutoPlayBinding(rootView, placeholder, playPauseButton, previewImage,
          productPlacementOverlay, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
