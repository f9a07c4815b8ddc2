/*
 * Shows the filter screen's mixed rows in a RecyclerView. Each FilterUiModelItem is mapped by the
 * runtime type of its filterListItem to a view type, and each view type to one of six holder
 * classes that receive the presenter. List updates go through ListAdapter's diffing: headers are
 * matched by section, and change payloads let header, checkbox and switch rows update in place
 * instead of being fully rebound. getItemViewType, onCreateViewHolder and the view type constants
 * must stay in step, and each payload class must reach only the holder that casts it.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewHolder
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewModel
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemContentType
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemGrid
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemHeader
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSort
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSpacing
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods

class FilterListAdapter(private val presenter: PresenterMethods) :
    ListAdapter<FilterUiModelItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_HEADER -> FilterListHeaderHolder(presenter, parent)
            VIEW_TYPE_CUISINE -> FilterListGridItemHolder(presenter, parent)
            VIEW_TYPE_DIET -> FilterListCheckboxItemHolder(presenter, parent)
            VIEW_TYPE_CONTENT_TYPE -> FilterListSwitchItemHolder(presenter, parent)
            VIEW_TYPE_SORT -> FilterListSortOptionHolder(presenter, parent)
            VIEW_TYPE_SPACER -> SpacingViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item matching none of the listed classes, or a null result, falls back to the diet
        // checkbox row, so a new FilterListItem subtype would render as a checkbox.
        return when (getItem(position)?.filterListItem) {
            is FilterListItemHeader -> VIEW_TYPE_SECTION_HEADER
            is FilterListItemGrid -> VIEW_TYPE_CUISINE
            is FilterListItemContentType -> VIEW_TYPE_CONTENT_TYPE
            is FilterListItemSort -> VIEW_TYPE_SORT
            is FilterListItemSpacing -> VIEW_TYPE_SPACER
            else -> VIEW_TYPE_DIET
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiModelItem = getItem(position) ?: return
        // Dispatch is by holder class rather than view type; a holder of any other class is left
        // unbound.
        when (holder) {
            is FilterListCheckboxItemHolder -> holder.bind(uiModelItem)
            is FilterListHeaderHolder -> holder.bind(uiModelItem)
            is FilterListGridItemHolder -> holder.bind(uiModelItem)
            is FilterListSwitchItemHolder -> holder.bind(uiModelItem)
            is FilterListSortOptionHolder -> holder.bind(uiModelItem)
            is SpacingViewHolder -> holder.bindViewModel(
                SpacingViewModel(
                    ViewHelper.dpToPx(
                        holder.itemView.resources,
                        24
                    )
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the default implementation in RecyclerView.Adapter forwards to the
        // two-argument onBindViewHolder above for a full bind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, so if several are queued for one row, later ones are
            // ignored; holders other than these three do nothing for a payload.
            when (holder) {
                is FilterListHeaderHolder -> {
                    // This cast holds only because getChangePayload makes FilterListHeaderChange
                    // just for header pairs, which are always bound to FilterListHeaderHolder.
                    val change = payloads.first() as FilterListHeaderChange
                    holder.setArrowExpanded(change.flag)
                    holder.setHeaderHint(change.count)
                }
                is FilterListCheckboxItemHolder -> {
                    val change = payloads.first() as FilterListSelectableItemChange
                    holder.bind(change.item)
                }
                is FilterListSwitchItemHolder -> {
                    val change = payloads.first() as FilterListSelectableItemChange
                    holder.bind(change.item)
                }
            }
        }
    }

    /**
     * The values only need to be distinct; they link getItemViewType to onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_SECTION_HEADER = 0
        private const val VIEW_TYPE_CUISINE = 1
        private const val VIEW_TYPE_DIET = 2
        private const val VIEW_TYPE_CONTENT_TYPE = 3
        private const val VIEW_TYPE_SORT = 4
        private const val VIEW_TYPE_SPACER = 5

        private val diffCallback = object : DiffUtil.ItemCallback<FilterUiModelItem>() {
            override fun areContentsTheSame(
                oldItem: FilterUiModelItem,
                newItem: FilterUiModelItem
            ): Boolean {
                // Whatever FilterUiModelItem's equals compares decides when a row counts as
                // changed and is rebound.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: FilterUiModelItem,
                newItem: FilterUiModelItem
            ): Boolean {
                val oldListItem = oldItem.filterListItem
                val newListItem = newItem.filterListItem
                // Headers of the same section count as the same row even when their expansion
                // state or hint differ, so such a row is updated in place rather than removed and
                // re-added; all other rows must have equal filterListItem values.
                return if (oldListItem is FilterListItemHeader
                    && newListItem is FilterListItemHeader
                ) {
                    oldListItem.filterListSection == newListItem.filterListSection
                } else {
                    oldListItem == newListItem
                }
            }

            override fun getChangePayload(
                oldItem: FilterUiModelItem,
                newItem: FilterUiModelItem
            ): Any? {
                val oldListItem = oldItem.filterListItem
                val newListItem = newItem.filterListItem
                // Example: a header of the same section going from collapsed with hint 2 to
                // expanded with hint 3 gives FilterListHeaderChange(true, 3), which turns the
                // arrow and sets the hint without a full bind.
                return if (oldListItem is FilterListItemHeader
                    && newListItem is FilterListItemHeader
                    && oldListItem.filterListSection == newListItem.filterListSection
                ) {
                    FilterListHeaderChange(
                        newListItem.sectionIsExpanded,
                        newListItem.hint
                    )
                } else if (newListItem is FilterListItemSelectable
                    && newListItem !is FilterListItemGrid && oldListItem == newListItem
                ) {
                    FilterListSelectableItemChange(
                        newItem
                    )
                } else {
                    // A null payload makes RecyclerView rebind the row with an empty payload list,
                    // which ends in the full bind.
                    null
                }
            }
        }
    }

    /**
     * Payload for header rows: flag is the new expanded state and count the new hint, which may be
     * null.
     */
    private class FilterListHeaderChange(val flag: Boolean, val count: Int?)

    /**
     * Payload for checkbox and switch rows, carrying the whole new item to rebind with.
     */
    private class FilterListSelectableItemChange(val item: FilterUiModelItem)

}
