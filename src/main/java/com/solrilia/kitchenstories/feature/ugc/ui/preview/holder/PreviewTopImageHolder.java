/*
 * Renders the top row of a preview, which holds a title and a parallax image. The image's height
 * is worked out from the screen size and orientation before an image or a placeholder is loaded
 * into it. The layout binding and a bottom-offset dimension are each resolved lazily on first
 * access and then cached for the holder's lifetime. bind sets the title, resizes the image, and
 * then loads either a placeholder or the view model's image. The base-class hook bindItem only
 * clears the image view.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.PreviewHolderTopImageBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewTopViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreviewTopImageHolder extends BaseRecyclableViewHolder {
  private final Lazy binding$delegate;
  private final Lazy imageOffsetBottom$delegate;

  public PreviewTopImageHolder(ViewGroup viewGroup) {
    super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.preview_holder_top_image, false));
    this.binding$delegate = LazyKt.lazy(new Function0<PreviewHolderTopImageBinding>() {
      @Override
      public final PreviewHolderTopImageBinding invoke() {
        return PreviewHolderTopImageBinding.bind(PreviewTopImageHolder.this.itemView);
      }
    });
    // Pixel size of the offset dimension, read from resources once; it is used only in landscape,
    // where it is subtracted from the screen height.
    this.imageOffsetBottom$delegate = LazyKt.lazy(new Function0<Integer>() {
      @Override
      public final Integer invoke() {
        return PreviewTopImageHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.ugc_preview_image_offset_bottom);
      }
    });
  }

  private final PreviewHolderTopImageBinding getBinding() {
    return (PreviewHolderTopImageBinding) this.binding$delegate.getValue();
  }

  private final int getImageOffsetBottom() {
    return ((Number) this.imageOffsetBottom$delegate.getValue()).intValue();
  }

  private final void updateParallaxOffset() {
    Context context = this.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
    // In landscape the image is as tall as the screen height minus the bottom offset; otherwise it
    // is as tall as the screen is wide. For example, a portrait screen 1080 px wide gives 1080,
    // and a landscape screen 1080 px high with a 120 px offset gives 960.
    int imageOffsetBottom = ConfigurationExtensionsKt.isLandscape(context) ? Screen.instance.getHeight() - getImageOffsetBottom() : Screen.instance.getWidth();
    ImageView imageView = getBinding().ugcPreviewParallaxImage;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ugcPreviewParallaxImage");
    ViewExtensionsKt.setHeight(imageView, imageOffsetBottom);
  }

  @Override
  public void bindItem() {
    ImageView imageView = getBinding().ugcPreviewParallaxImage;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ugcPreviewParallaxImage");
    ImageViewExtensionsKt.clearImage(imageView);
  }

  public final void bind(PreviewTopViewModel previewTopViewModel) {
    Intrinsics.checkNotNullParameter(previewTopViewModel, "viewModel");
    getBinding().titleText.setText(previewTopViewModel.getTitle());
    // The height is recomputed on every bind, so it follows the orientation that is current when
    // the row is bound.
    updateParallaxOffset();
    // A missing image gets the placeholder and returns early, so no image load is started for this
    // row.
    if (previewTopViewModel.isImageMissing()) {
      ImageView parallaxImage = getBinding().ugcPreviewParallaxImage;
      Intrinsics.checkNotNullExpressionValue(parallaxImage, "binding.ugcPreviewParallaxImage");
      ImageViewExtensionsKt.loadPlaceholder(parallaxImage);
      return;
    }
    ImageView parallaxImage = getBinding().ugcPreviewParallaxImage;
    Intrinsics.checkNotNullExpressionValue(parallaxImage, "binding.ugcPreviewParallaxImage");
    // Only the image is really passed. The mask 30 sets bits 1 to 4, so the callee uses its own
    // defaults for the four arguments after the image.
    ImageViewExtensionsKt.loadImage$default(parallaxImage, previewTopViewModel.getImage(), 0, null, false, false, 30, null);
  }
}
