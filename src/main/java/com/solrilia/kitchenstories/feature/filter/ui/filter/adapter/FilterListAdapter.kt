/*
 * Shows the filter screen as one RecyclerView list of mixed rows. Setting items diffs the new list
 * against the current one and sends only the resulting changes to the view. getItemViewType picks
 * a numeric row type from the class of each row's filterListItem, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder hands the row to it. Holders that react to taps get the
 * presenter and call it directly.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.holder.HorizontalSeparatorHolder
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemExpandButton
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemGrid
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemHeader
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemContentType
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSeparator
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.filter.PresenterMethods

internal class FilterListAdapter(private val presenter: PresenterMethods) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<FilterUiModelItem> = emptyList()
        set(value) {
            // DiffUtil.calculateDiff runs synchronously on the calling thread, comparing the list
            // still held in the field with the incoming one through FilterItemDiffCallback.
            val diffResult = DiffUtil.calculateDiff(FilterItemDiffCallback(items, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    override fun getItemCount(): Int = items.size

    /**
     * Positions past the end, and rows whose item matches none of the listed classes, fall back to
     * the checkbox type; for example, a FilterListItemGrid row yields type 1.
     */
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)?.filterListItem) {
        is FilterListItemHeader -> FILTER_LIST_HEADER_ITEM_TYPE
        is FilterListItemGrid -> FILTER_LIST_GRID_ITEM_TYPE
        is FilterListItemContentType -> FILTER_LIST_SWITCH_ITEM_TYPE
        is FilterListItemExpandButton -> FILTER_LIST_EXPAND_BUTTON_TYPE
        is FilterListItemSeparator -> FILTER_LIST_SEPARATOR_ITEM_TYPE
        else -> FILTER_LIST_CHECKBOX_ITEM_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position binds nothing, and separator holders are left out of the when
        // below, so they never receive row data.
        items.getOrNull(position)?.let { filterItem ->
            when (holder) {
                is FilterListGridItemHolder -> holder.bind(filterItem)
                is FilterListSwitchItemHolder -> holder.bind(filterItem)
                is FilterListCheckboxItemHolder -> holder.bind(filterItem)
                is FilterListHeaderHolder -> holder.bind(filterItem)
                is FilterListExpandButtonHolder -> holder.bind(filterItem)
            }
        }
    }

    /**
     * Header and separator holders get no presenter because they have no tap handling; any view
     * type not listed throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        FILTER_LIST_HEADER_ITEM_TYPE -> FilterListHeaderHolder(parent)
        FILTER_LIST_GRID_ITEM_TYPE -> FilterListGridItemHolder(presenter, parent)
        FILTER_LIST_CHECKBOX_ITEM_TYPE -> FilterListCheckboxItemHolder(presenter, parent)
        FILTER_LIST_SWITCH_ITEM_TYPE -> FilterListSwitchItemHolder(presenter, parent)
        FILTER_LIST_EXPAND_BUTTON_TYPE -> FilterListExpandButtonHolder(presenter, parent)
        FILTER_LIST_SEPARATOR_ITEM_TYPE -> HorizontalSeparatorHolder(parent)
        else -> throw IllegalArgumentException("Invalid view type: $viewType")
    }
}
