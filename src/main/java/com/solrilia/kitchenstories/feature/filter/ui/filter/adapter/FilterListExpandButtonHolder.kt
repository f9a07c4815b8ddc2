/*
 * Shows the button that expands or collapses a group of filters. bind keeps the group from a
 * FilterListItemExpandButton row and shows its title, and a tap passes that group to
 * presenter.toggleExpandableGroup.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.model.FilterListExpandableGroup
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemExpandButton
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.filter.PresenterMethods

internal class FilterListExpandButtonHolder(
    private val presenter: PresenterMethods,
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_filter_list_expand_button)) {
    /**
     * Keeps its previous value, or null, when a row that is not an expand button is bound; while
     * it is null, taps are ignored.
     */
    private var expandableGroup: FilterListExpandableGroup? = null

    init {
        itemView.setOnClickListener {
            expandableGroup?.let { presenter.toggleExpandableGroup(it) }
        }
    }

    fun bind(filterUiModelItem: FilterUiModelItem) {
        with(filterUiModelItem.filterListItem) {
            // Any other row type leaves both the text and the group unchanged; the layout's root
            // view is cast to TextView.
            if (this is FilterListItemExpandButton) {
                this@FilterListExpandButtonHolder.expandableGroup = filterListGroup
                (itemView as TextView).setText(this.title)
            }
        }
    }
}
