/*
 * Holds one video row of a RecyclerView list: the constructor inflates list_item_howto_video into
 * the item view and sets the card width, and bind fills in the texts, the preview image and the
 * click action for one Video. The view binding is created lazily on the first getBinding call. The
 * constructor's setThumbnailWidth call already triggers that call, so each holder binds its views
 * once and reuses them for every later bind.
 */
package com.solrilia.kitchenstories.feature.common.ui.howto;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ListItemHowtoVideoBinding;
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class HowToVideoHolder extends RecyclerView.ViewHolder {
   private final Lazy binding;

   public HowToVideoHolder(ViewGroup parent, int thumbnailWidth) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_howto_video, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      final class _binding$2 extends Lambda<ListItemHowtoVideoBinding> implements Function0<ListItemHowtoVideoBinding> {
         _binding$2() {
            super(0);
         }

         @Override
         public final ListItemHowtoVideoBinding invoke() {
            return ListItemHowtoVideoBinding.bind(HowToVideoHolder.this.itemView);
         }
      }
      // The lambda reads itemView only when first evaluated, which is after super has set the item
      // view; setThumbnailWidth on the next line is that first evaluation.
      this.binding = LazyKt.lazy(new _binding$2());
      this.setThumbnailWidth(thumbnailWidth);
   }

   /**
    * Click target for the card: it passes the Video captured by bind to onClick and ignores the
    * clicked view.
    */
   private static final void invokeClick(Function1 onClick, Video video, View view) {
      Intrinsics.checkNotNullParameter(onClick, "$onClick");
      Intrinsics.checkNotNullParameter(video, "$video");
      onClick.invoke(video);
   }

   private final ListItemHowtoVideoBinding getBinding() {
      return (ListItemHowtoVideoBinding)this.binding.getValue();
   }

   private final void setThumbnailWidth(int width) {
      // A width of 0 or less keeps the card width from the layout: 0 leaves the card as inflated,
      // while 300 sets its layout width to 300 pixels.
      if(width > 0) {
         this.getBinding().cardView.getLayoutParams().width = width;
      }

   }

   public final void bind(Video video, Function1<? super Video, Unit> onClick) {
      Intrinsics.checkNotNullParameter(video, "video");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      // The subtitle view shows the video's title, and the title view gets the info text that
      // formatVideoInfo builds from the video and the item's resources.
      this.getBinding().subtitleText.setText(video.getVideoTitle());
      TextView titleText = this.getBinding().titleText;
      Resources resources = this.itemView.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
      titleText.setText(VideoHelperKt.formatVideoInfo(video, resources));
      ImageView image = this.getBinding().image;
      Intrinsics.checkNotNullExpressionValue(image, "binding.image");
      ImageViewExtensionsKt.loadImage$default(image, video.getPreviewImage(), 0, null, false, false, 30, null);
      // Each bind replaces the card's click listener, so a recycled holder reports the video it
      // currently shows, not an earlier one.
      this.getBinding().cardView.setOnClickListener(view -> invokeClick(onClick, video, view));
   }
}
