/*
 * Shows one grid-style filter as a card with an icon and title, in one of three looks chosen from
 * the row's flags: inactive, checked or unchecked. bind reads the FilterListItemGrid, stores it
 * for the click listener set in init, and sets colour, icon, tint, background, elevation and
 * clickability together. Every branch sets all of these, so a recycled holder loses the previous
 * row's look.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import android.graphics.PorterDuff
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterGridItemBinding
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemGrid
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.filter.PresenterMethods

internal class FilterListGridItemHolder(
    private val presenter: PresenterMethods,
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_filter_grid_item)) {
    /**
     * Set only when the bound row is a FilterListItemGrid; taps forward it to
     * presenter.selectFilterItem.
     */
    private var selectedItem: FilterListItemSelectable? = null
    private val binding = lazy { HolderFilterGridItemBinding.bind(itemView) }

    /**
     * The colours, drawable and elevation are lazy, so each resource is looked up once per holder,
     * on first use.
     */
    private val selectedTextColor = lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_berry_blue_dynamic)
    }
    private val unselectedTextColor = lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_squid_ink_dynamic)
    }
    private val deactivatedTextColor = lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_mushroom_dynamic)
    }

    private val unselectedBackgroundColor = lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_sourdough_dynamic)
    }
    private val selectedBackgroundDrawable = lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.bg_filter_list_grid_item_selected)
    }
    /**
     * The dimension resource is read in whole pixels and converted to the float that
     * setCardElevation expects.
     */
    private val activatedCardViewElevation = lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.filter_list_grid_item_elevation).toFloat()
    }

    init {
        itemView.setOnClickListener {
            selectedItem?.let { presenter.selectFilterItem(it) }
        }
    }

    fun bind(filterUiModelItem: FilterUiModelItem) {
        with(filterUiModelItem.filterListItem) {
            if (this is FilterListItemGrid) {
                selectedItem = this
                binding.value.title.setText(title)
                // Inactive wins over checked: an inactive row that is also checked still gets the
                // grey, unclickable look.
                when {
                    !filterUiModelItem.isActive -> {
                        binding.value.title.setTextColor(deactivatedTextColor.value)
                        binding.value.image.setImageDrawable(ViewHelper.getVectorDrawable(itemView.context, icon))
                        // SRC_IN tints the plain icon with the deactivated colour, so it keeps its
                        // shape but takes only that colour.
                        binding.value.image.setColorFilter(deactivatedTextColor.value, PorterDuff.Mode.SRC_IN)
                        binding.value.container.setBackgroundColor(unselectedBackgroundColor.value)
                        // Zero elevation flattens the card, and isClickable false stops taps even
                        // though the listener stays set.
                        binding.value.card.setCardElevation(0F)
                        itemView.isClickable = false
                    }

                    filterUiModelItem.isChecked -> {
                        binding.value.title.setTextColor(selectedTextColor.value)
                        binding.value.image.setImageDrawable(ViewHelper.getVectorDrawable(itemView.context, activeIcon))
                        // Clearing the colour filter removes any grey tint left from an earlier
                        // inactive bind of this recycled holder.
                        binding.value.image.setColorFilter(null)
                        // Only the checked look uses activeIcon and a drawable background instead
                        // of the flat background colour.
                        binding.value.container.background = selectedBackgroundDrawable.value
                        binding.value.card.setCardElevation(activatedCardViewElevation.value)
                        itemView.isClickable = true
                    }

                    else -> {
                        // Unchecked active rows share the inactive branch's background and plain
                        // icon but keep the full text colour, elevation and clickability.
                        binding.value.title.setTextColor(unselectedTextColor.value)
                        binding.value.image.setImageDrawable(ViewHelper.getVectorDrawable(itemView.context, icon))
                        binding.value.image.setColorFilter(null)
                        binding.value.container.setBackgroundColor(unselectedBackgroundColor.value)
                        binding.value.card.setCardElevation(activatedCardViewElevation.value)
                        itemView.isClickable = true
                    }
                }
            }
        }
    }

}
