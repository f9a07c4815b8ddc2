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
     * Set only for grid items; any other item kind keeps the previously bound value.
     */
    private var selectedItem: FilterListItemSelectable? = null
    private val binding = lazy { HolderFilterGridItemBinding.bind(itemView) }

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
     * The dimension is rounded to whole pixels before conversion to float.
     */
    private val activatedCardViewElevation = lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.filter_list_grid_item_elevation).toFloat()
    }

    init {
        itemView.setOnClickListener {
            selectedItem?.let { presenter.selectFilterItem(it) }
        }
    }

    /**
     * Disabled takes precedence over selected. Every branch sets text color, icon, tint,
     * background, elevation and clickability, so a recycled holder keeps nothing from its previous
     * item.
     */
    fun bind(filterUiModelItem: FilterUiModelItem) {
        with(filterUiModelItem.filterListItem) {
            if (this is FilterListItemGrid) {
                selectedItem = this
                binding.value.gridItemTitle.text = title
                when {
                    !filterUiModelItem.isEnabled -> {
                        binding.value.gridItemTitle.setTextColor(deactivatedTextColor.value)
                        binding.value.filterGridItemIcon.setImageDrawable(ViewHelper.getDrawable(itemView.context, icon))
                        // Only disabled icons are tinted. The other branches clear the filter so
                        // the tint does not carry over.
                        binding.value.filterGridItemIcon.setColorFilter(deactivatedTextColor.value, PorterDuff.Mode.SRC_IN)
                        binding.value.filterGridItemContainer.setBackgroundColor(unselectedBackgroundColor.value)
                        // A flat card marks a disabled item; selected and unselected items share
                        // the same raised elevation.
                        binding.value.filterGridItemCardView.setCardElevation(0F)
                        itemView.isClickable = false
                    }

                    filterUiModelItem.isSelected -> {
                        binding.value.gridItemTitle.setTextColor(selectedTextColor.value)
                        // Selected items show selectedIcon without tint, on a drawable background
                        // instead of a plain color.
                        binding.value.filterGridItemIcon.setImageDrawable(ViewHelper.getDrawable(itemView.context, selectedIcon))
                        binding.value.filterGridItemIcon.setColorFilter(null)
                        binding.value.filterGridItemContainer.background = selectedBackgroundDrawable.value
                        binding.value.filterGridItemCardView.setCardElevation(activatedCardViewElevation.value)
                        itemView.isClickable = true
                    }

                    else -> {
                        binding.value.gridItemTitle.setTextColor(unselectedTextColor.value)
                        binding.value.filterGridItemIcon.setImageDrawable(ViewHelper.getDrawable(itemView.context, icon))
                        binding.value.filterGridItemIcon.setColorFilter(null)
                        binding.value.filterGridItemContainer.setBackgroundColor(unselectedBackgroundColor.value)
                        binding.value.filterGridItemCardView.setCardElevation(activatedCardViewElevation.value)
                        itemView.isClickable = true
                    }
                }
            }
        }
    }

}
