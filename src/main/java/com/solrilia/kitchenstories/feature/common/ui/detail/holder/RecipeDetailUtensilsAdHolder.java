/*
 * Shows one native ad in a recycler view item through the Google Mobile Ads native ad view held by
 * the layout binding. The constructor inflates the layout, may force the container width, and
 * registers which child views act as headline, media, body and call-to-action. bindNativeAd then
 * copies one NativeAdContainer's assets into those same views and hands the ad to the ad view.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailUtensilsAdBinding;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.android.gms.ads.MediaContent;

public final class RecipeDetailUtensilsAdHolder extends LifecycleViewHolder {

    /**
     * Created from itemView on the first getValue call; the constructor's applyWidth or getBinding
     * call triggers that.
     */
    private final Lazy binding;

    public RecipeDetailUtensilsAdHolder(ViewGroup parent, int width) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.S, false));

        binding = LazyKt.lazy(() -> HolderRecipeDetailUtensilsAdBinding.bind(itemView));
        // A width of zero or less keeps the layout's own width; for example 320 sets the
        // container's layout width to 320 pixels.
        applyWidth(width);

        HolderRecipeDetailUtensilsAdBinding binding = getBinding();

        binding.adView.setHeadlineView(binding.descriptionView);
        binding.adView.setMediaView(binding.mediaView);
        binding.adView.setBodyView(binding.nameView);
        binding.adView.setCallToActionView(binding.nameLabelView);
    }

    private HolderRecipeDetailUtensilsAdBinding getBinding() {
        return (HolderRecipeDetailUtensilsAdBinding) binding.getValue();
    }

    private void applyWidth(int width) {
        if (width > 0) {
            HolderRecipeDetailUtensilsAdBinding binding = getBinding();
            binding.container.getLayoutParams().width = width;
        }
    }

    public void bindNativeAd(NativeAdContainer nativeAd) {
        HolderRecipeDetailUtensilsAdBinding binding = getBinding();
        NativeAd nativeAdView = nativeAd.getNativeAd();

        TextView nameTextView = binding.nameView;
        TextView nameLabelTextView = binding.nameLabelView;
        TextView descriptionView = binding.descriptionView;
        TextView descriptionLabelView = binding.descriptionLabelView;

        // A null call-to-action or body is replaced by an empty string before it is set.
        nameLabelTextView.setText(nativeAdView.getCallToAction() != null ? nativeAdView.getCallToAction() : "");
        descriptionView.setText(nativeAdView.getHeadline());
        nameTextView.setText(nativeAdView.getBody() != null ? nativeAdView.getBody() : "");

        String advertiser = nativeAdView.getAdvertiser();
        // When this is null the label is emptied, so it never keeps an earlier ad's advertiser.
        descriptionLabelView.setText(advertiser != null ? itemView.getResources().getString(R.string.h, advertiser) : "");

        binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // When the ad has no media content, the media view gets none, and only the crop scale type
        // above is applied.
        MediaContent mediaContent = nativeAdView.getMediaContent();
        if (mediaContent != null) {
            binding.mediaView.setMediaContent(mediaContent);
        }

        // Handed over last, after the asset views were registered in the constructor and filled
        // above.
        binding.adView.setNativeAd(nativeAdView);
    }
}
