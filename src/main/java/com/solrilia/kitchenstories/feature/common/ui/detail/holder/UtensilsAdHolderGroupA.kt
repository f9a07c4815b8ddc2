/*
 * Shows one native ad in a card whose media height follows the ad's aspect ratio. The asset views
 * are registered with the ad view once, at construction. After that, bind observes the state and,
 * on each emission, fills the texts. It resizes the media only when the capped ratio changes, then
 * hands the ad to the ad view.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailUtensilsAdGroupABinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilsAdViewModel
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import kotlin.math.min

class UtensilsAdHolderGroupA(parent: ViewGroup) : LifecycleViewHolder(parent.inflate(R.layout.holder_recipe_detail_utensils_ad_group_a)) {

    private val binding by lazy { HolderRecipeDetailUtensilsAdGroupABinding.bind(itemView) }

    /**
     * Last ratio applied to the media; it starts at 0f, so the first nonzero ratio always triggers
     * a resize.
     */
    private var mediaScale: Float = 0f

    init {
        binding.apply {
            adView.setHeadlineView(secondEmojiText)
            adView.setMediaView(adMedia)
            adView.setBodyView(firstEmojiText)
            adView.setCallToActionView(actionButton)
        }
    }

    /**
     * Every call adds an observer tied to this holder's lifecycle.
     */
    fun bind(viewModel: UtensilsAdViewModel) {
        viewModel.state.observe(this) { adState ->
            binding.apply {
                // The card is gone while loading or when there is no data, because ads is then
                // empty.
                cardView.visibility = if (adState.ads.firstOrNull() != null) View.VISIBLE else View.GONE
                adState.ads.firstOrNull()?.nativeAd?.let { nativeAd ->
                    actionButton.text = nativeAd.callToAction ?: ""
                    secondEmojiText.text = nativeAd.headline
                    firstEmojiText.text = nativeAd.body ?: ""
                    label.text = nativeAd.advertiser?.let { advertiser ->
                        itemView.resources.getString(R.string.utensils_ad_advertiser, advertiser)
                    } ?: ""
                    adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    // The ratio is capped at MAX_ZOOM, so 0.75 becomes 0.5 while 0.3 stays 0.3.
                    nativeAd.mediaContent?.let { content ->
                        val nextScaleFactor = min(MAX_ZOOM, content.aspectRatio)
                        // only resize the media view when the ratio actually changed
                        if (nextScaleFactor != mediaScale) {
                            mediaScale = nextScaleFactor
                            // Posted to the view's queue so it runs after this observer returns.
                            adMedia.post { ViewExtensionsKt.setHeightRatio(adMedia, nextScaleFactor) }
                        }
                        adMedia.setMediaContent(content)
                    }

                    // Set last, once every asset view holds its content.
                    adView.setNativeAd(nativeAd)
                }
            }
        }
    }
}

// upper bound for the aspect ratio applied to the ad media
private const val MAX_ZOOM = 0.5f
