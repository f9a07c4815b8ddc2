/*
 * Recyclable view holder that shows one image. bind loads the view model's image into the view,
 * and the bindItem override clears it again. The view binding is created lazily on first access
 * and then reused.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailBottomImageBinding;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailBottomImageViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailBottomImageHolder extends BaseRecyclableViewHolder {
   private final Lazy binding$delegate;

   public RecipeDetailBottomImageHolder(ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_recipe_detail_bottom_image, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Lazy, so the binding is looked up on itemView once and reused for every bind and clear.
      this.binding$delegate = LazyKt.lazy(new Function0<HolderRecipeDetailBottomImageBinding>() {
         @Override
         public final HolderRecipeDetailBottomImageBinding invoke() {
            return HolderRecipeDetailBottomImageBinding.bind(RecipeDetailBottomImageHolder.this.itemView);
         }
      });
   }

   private final HolderRecipeDetailBottomImageBinding getBinding() {
      return (HolderRecipeDetailBottomImageBinding)this.binding$delegate.getValue();
   }

   /**
    * Clears the image view, so the holder no longer shows the picture from its last bind.
    */
   @Override
   public void bindItem() {
      ImageView image = this.getBinding().image;
      Intrinsics.checkNotNullExpressionValue(image, "binding.image");
      ImageViewExtensionsKt.clearImage(image);
   }

   /**
    * Loads only the image source; the other load options come from the extension's defaults, per
    * the mask below.
    */
   public final void bind(RecipeDetailBottomImageViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      ImageView image = this.getBinding().image;
      Intrinsics.checkNotNullExpressionValue(image, "binding.image");
      // Mask 30 sets bits 1 through 4, so the four arguments after the image source are
      // placeholders and the extension's own defaults apply to them.
      ImageViewExtensionsKt.loadImage$default(image, viewModel.getImage(), 0, null, false, false, 30, (Object)null);
   }
}
