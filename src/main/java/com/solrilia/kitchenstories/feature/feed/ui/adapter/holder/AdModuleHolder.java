/*
 * Shows one native ad inside the feed list. The constructor registers the headline, media, body,
 * call-to-action and advertiser views with the NativeAdView once. bind then fills those views from
 * the NativeAd held by the ui model and finally hands the ad to the NativeAdView. mediaAspectRatio
 * remembers the last height ratio applied, so the media view is resized only when that ratio
 * changes between binds of the recycled holder.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModuleAdBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.AdModuleUiModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.android.gms.ads.MediaContent;

public final class AdModuleHolder extends RecyclerView.ViewHolder {
   /**
    * Starts at 0, so the first bind with media content whose ratio is not 0 always applies a
    * ratio.
    */
   private float mediaAspectRatio;
   private final Lazy binding$delegate = LazyKt.lazy((Function0)(new Function0() {
      public final ListItemFeedModuleAdBinding invoke() {
         return ListItemFeedModuleAdBinding.bind(AdModuleHolder.this.itemView);
      }
   }));

   public AdModuleHolder(ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_feed_module_ad, false));
      ListItemFeedModuleAdBinding binding = this.getBinding();
      // The asset views never change for this holder, so they are registered once here rather than
      // on every bind.
      binding.nativeAdView.setHeadlineView((View)binding.headlineText);
      binding.nativeAdView.setMediaView(binding.mediaView);
      binding.nativeAdView.setBodyView((View)binding.bodyText);
      binding.nativeAdView.setCallToActionView((View)binding.ctaText);
      binding.nativeAdView.setAdvertiserView((View)binding.advertiserText);
   }

   private final ListItemFeedModuleAdBinding getBinding() {
      ListItemFeedModuleAdBinding binding = (ListItemFeedModuleAdBinding)this.binding$delegate.getValue();
      return binding;
   }

   public final void bind(AdModuleUiModel uiModel) {
      Intrinsics.checkNotNullParameter(uiModel, "uiModel");
      NativeAdContainer adContainer = uiModel.getAdContainer();
      NativeAd nativeAd;
      if(adContainer == null) {
         nativeAd = null;
      } else {
         nativeAd = adContainer.getNativeAd();
      }

      // Without an ad the method returns before touching any view, so a recycled holder keeps
      // showing whatever it last bound.
      if(nativeAd == null) {
         return;
      }

      final ListItemFeedModuleAdBinding binding = this.getBinding();
      // The headline comes from the ui model's title, not from the ad.
      binding.headlineText.setText((CharSequence)uiModel.getTitle());
      View callToActionView = (View)binding.ctaText;
      Intrinsics.checkNotNullExpressionValue(callToActionView, "ctaText");
      boolean hasCallToAction;
      if(nativeAd.getCallToAction() != null) {
         hasCallToAction = true;
      } else {
         hasCallToAction = false;
      }

      byte visibility;
      // 0 is View.VISIBLE and 8 is View.GONE, so the button is removed from layout when the ad has
      // no call to action.
      if(hasCallToAction) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      callToActionView.setVisibility(visibility);
      TextView callToActionText = binding.ctaText;
      String callToAction = nativeAd.getCallToAction();
      String callToActionLabel = callToAction;
      // Null ad texts become empty strings, so a recycled holder never keeps the previous ad's
      // text.
      if(callToAction == null) {
         callToActionLabel = "";
      }

      callToActionText.setText((CharSequence)callToActionLabel);
      TextView bodyText = binding.bodyText;
      String body = nativeAd.getBody();
      CharSequence bodyLabel = (CharSequence)body;
      if(body == null) {
         bodyLabel = (CharSequence)"";
      }

      bodyText.setText(bodyLabel);
      String advertiser = nativeAd.getAdvertiser();
      // A present advertiser is inserted into the ad_advertiser format string. Without one, the
      // text is cleared.
      if(advertiser != null) {
         TextView advertiserText = binding.advertiserText;
         int formatId = R.string.ad_advertiser;
         View view = this.itemView;
         advertiserText.setText((CharSequence)view.getResources().getString(formatId, new Object[]{advertiser}));
      } else {
         binding.advertiserText.setText((CharSequence)"");
      }

      binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
      MediaContent mediaContent = nativeAd.getMediaContent();
      if(mediaContent != null) {
         // Caps the ratio at 0.75. Media reporting 1.78 gets 0.75, while media reporting 0.5 keeps
         // 0.5.
         final float aspectRatio = Math.min(mediaContent.getAspectRatio(), 0.75F);
         byte isUnchanged;
         if(aspectRatio == this.mediaAspectRatio) {
            isUnchanged = 1;
         } else {
            isUnchanged = 0;
         }

         if(isUnchanged == 0) {
            this.mediaAspectRatio = aspectRatio;
            // The height change is posted to the media view's queue, while setMediaContent below
            // runs at once.
            binding.mediaView.post((Runnable)(new Runnable() {
               public final void run() {
                  MediaView mediaView = binding.mediaView;
                  Intrinsics.checkNotNullExpressionValue(mediaView, "mediaView");
                  ViewExtensionsKt.setHeightRatio(mediaView, aspectRatio);
               }
            }));
         }

         binding.mediaView.setMediaContent(mediaContent);
      }

      // Runs last, after every asset view has been filled for this ad.
      binding.nativeAdView.setNativeAd(nativeAd);
   }
}
