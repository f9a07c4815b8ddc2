/*
 * Shows one selectable filter as a label with a checkbox and sends taps to the presenter. bind
 * stores the row's item and sets the label, the checked state, and an enabled or greyed look from
 * isActive. The click listener is set once in init and reads whichever item was bound last.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterListCheckboxItemBinding
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.filter.PresenterMethods

internal class FilterListCheckboxItemHolder(
    private val presenter: PresenterMethods,
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_filter_list_checkbox_item)) {
    /**
     * Null when the bound item is not a FilterListItemSelectable, in which case taps do nothing.
     */
    private var selectedItem: FilterListItemSelectable? = null
    /**
     * Lazy, so the binding and colours are resolved once, on first bind, and then reused each time
     * the holder is recycled.
     */
    private val binding = lazy { HolderFilterListCheckboxItemBinding.bind(itemView) }
    private val deactivatedTextColor = lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_mushroom_dynamic)
    }
    private val defaultTextColor = lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_squid_ink_dynamic)
    }

    init {
        itemView.setOnClickListener {
            selectedItem?.let { presenter.selectFilterItem(it) }
        }
    }

    fun bind(filterUiModelItem: FilterUiModelItem) {
        selectedItem = filterUiModelItem.filterListItem as? FilterListItemSelectable
        binding.value.label.setText(filterUiModelItem.filterListItem.title)
        // An inactive row both disables the checkbox and stops the row from taking clicks, so
        // selectFilterItem is reached only for active rows.
        binding.value.checkbox.isEnabled = filterUiModelItem.isActive
        itemView.isClickable = filterUiModelItem.isActive
        binding.value.label.setTextColor(
            if (filterUiModelItem.isActive) defaultTextColor.value else deactivatedTextColor.value
        )
        binding.value.checkbox.isChecked = filterUiModelItem.isChecked
    }
}
