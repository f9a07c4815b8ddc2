/*
 * Shows a horizontal carousel of native ads inside a recipe detail list, with card sizes chosen by
 * the device's tablet and orientation flags. The width, ratio and side padding are computed once
 * when the holder is built, from Screen.instance and dimension resources. bind subscribes
 * applyState to the view model's uiState, passing the holder as lifecycle owner. Each emitted
 * state builds a new layout manager and adapter, sets the list padding, submits the ads and shows
 * or hides the list. The nested adapter creates RecipeDetailUtensilsAdHolder cards with one fixed
 * width and diffs ads by adUnitId.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailCarouselAdBinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilCarouselAdViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilsAdState
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.isLandscape
import com.solrilia.kitchenstories.feature.common.util.isTablet
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout

class RecipeDetailCarouselAdHolder(
    parent: ViewGroup
) : LifecycleViewHolder(parent.inflateLayout(R.layout.B)) {

    private val binding by lazy { HolderRecipeDetailCarouselAdBinding.bind(itemView) }

    private var adapter: RecipeDetailCarouselAdAdapter? = null
    private val isTablet = itemView.context.isTablet()
    private val isLandscape = itemView.context.isLandscape()

    /**
     * Only a tablet in landscape subtracts R.dimen.u from the screen width; every other case uses
     * the full width.
     */
    private val contentWidth = if (isTablet && isLandscape) {
        Screen.instance.width - itemView.resources.getDimensionPixelOffset(R.dimen.u)
    } else {
        Screen.instance.width
    }

    private val widthRatio = if (isLandscape && isTablet) 0.35f else 0.99f

    // Centers the content on screens where only one of tablet / landscape applies
    private val sidePadding =
        itemView.resources.getDimensionPixelSize(R.dimen.A).let {
            // Exactly one of tablet/landscape: add half of the width left beyond R.dimen.j to each
            // side. E.g. Screen.instance.width 1600 and j 1000 add 300 px per side.
            if ((isTablet && !isLandscape) || (isLandscape && !isTablet)) {
                it + (Screen.instance.width - itemView.resources.getDimensionPixelSize(R.dimen.j)) / 2
            } else {
                it
            }
        }

    private fun applyState(state: UtensilsAdState) {
        // Width given to each ad card, e.g. contentWidth 1080, sidePadding 40 and widthRatio 0.99
        // give (1080 - 80) * 0.99 = 990 px. A single ad on a landscape tablet or a portrait phone
        // gets 0 instead; several ads, or one ad in the mixed cases, use the formula.
        val stepSize = if (!(state.hasSingleAd())) {
            ((contentWidth - sidePadding * 2) * widthRatio).toInt()
        } else if ((isTablet && isLandscape) || (!isTablet && !isLandscape)) {
            0
        } else {
            ((contentWidth - sidePadding * 2) * widthRatio).toInt()
        }

        // Each emitted state replaces the layout manager and adapter, so a new state is never
        // diffed against the previous adapter's list.
        binding.carouselList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.carouselList.clipToPadding = false

        val itemSpacing = itemView.resources.getDimensionPixelSize(R.dimen.v)

        // The item spacing from R.dimen.v is taken off each side's padding; with clipToPadding
        // false, cards still draw while scrolled into that padding.
        binding.carouselList.setPadding(
            sidePadding - itemSpacing,
            0,
            sidePadding - itemSpacing,
            0
        )

        adapter = RecipeDetailCarouselAdAdapter(stepSize)
        binding.carouselList.adapter = adapter

        adapter?.submitList(state.ads)
        // The ads are submitted even when the state is empty; only the list's visibility changes.
        binding.carouselList.isVisible = !state.isEmpty
    }

    fun bind(viewModel: UtensilCarouselAdViewModel) {
        viewModel.uiState.observe(this, ::applyState)
    }

    private class RecipeDetailCarouselAdAdapter(
        private val itemWidth: Int
    ) : ListAdapter<NativeAdContainer, RecipeDetailUtensilsAdHolder>(DIFF_CALLBACK) {
        override fun onBindViewHolder(holder: RecipeDetailUtensilsAdHolder, position: Int) {
            holder.bindNativeAd(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeDetailUtensilsAdHolder {
            return RecipeDetailUtensilsAdHolder(parent, itemWidth)
        }

        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NativeAdContainer>() {
                override fun areItemsTheSame(
                    oldItem: NativeAdContainer,
                    newItem: NativeAdContainer
                ): Boolean {
                    // Two ads count as the same item when their adUnitId matches.
                    return oldItem.adUnitId == newItem.adUnitId
                }

                override fun areContentsTheSame(
                    oldItem: NativeAdContainer,
                    newItem: NativeAdContainer
                ): Boolean {
                    // Contents are never reported equal, so each matched ad is rebound through
                    // onBindViewHolder on every submitList.
                    return false
                }
            }
        }
    }
}
