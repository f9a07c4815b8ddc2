/*
 * Shows one native ad in a card like group A, but with plain text views for the call to action and
 * the advertiser, and with the media kept at its layout size. The asset views are registered once,
 * at construction. On each state emission, observe fills them and then hands the ad to the ad
 * view.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailUtensilsAdGroupBBinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilsAdViewModel
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflate

class UtensilsAdHolderGroupB(parent: ViewGroup) : LifecycleViewHolder(parent.inflate(R.layout.holder_recipe_detail_utensils_ad_group_b)) {

    private val binding by lazy { HolderRecipeDetailUtensilsAdGroupBBinding.bind(itemView) }

    init {
        binding.apply {
            adView.setHeadlineView(secondEmojiText)
            adView.setMediaView(adMedia)
            adView.setBodyView(firstEmojiText)
            // The call-to-action asset is firstText, which receives callToAction below.
            adView.setCallToActionView(firstText)
        }
    }

    fun observe(viewModel: UtensilsAdViewModel) {
        viewModel.state.observe(this) { adState ->
            binding.apply {
                // Hidden while loading or when no ad data exists.
                cardView.visibility = if (adState.ads.firstOrNull() != null) View.VISIBLE else View.GONE
                adState.ads.firstOrNull()?.nativeAd?.let { nativeAd ->
                    firstText.text = nativeAd.callToAction ?: ""
                    secondEmojiText.text = nativeAd.headline
                    firstEmojiText.text = nativeAd.body ?: ""
                    secondText.text = nativeAd.advertiser?.let { advertiser ->
                        itemView.resources.getString(R.string.utensils_ad_advertiser, advertiser)
                    } ?: ""
                    adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    // No height ratio is applied here, so the media view keeps its layout size.
                    nativeAd.mediaContent?.let { mediaContent ->
                        adMedia.setMediaContent(mediaContent)
                    }

                    // Set after all the assets are filled.
                    adView.setNativeAd(nativeAd)
                }
            }
        }
    }
}
