/*
 * Shows one filter entry as a row with a label and a switch, and forwards taps on the row to the
 * presenter's selectFilterItem. A tap does nothing until bind has stored the selectable item.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterListSwitchItemBinding
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.filter.PresenterMethods

class FilterListSwitchItemHolder(private val presenter: PresenterMethods, parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_filter_list_switch_item)) {

    private var selectable: FilterListItemSelectable? = null

    private val binding: HolderFilterListSwitchItemBinding by lazy { HolderFilterListSwitchItemBinding.bind(itemView) }

    init {
        // Set once per holder, the listener reads selectable when the row is tapped, so binding it
        // to another entry needs no new listener.
        itemView.setOnClickListener {
            selectable?.let { presenter.selectFilterItem(it) }
        }
    }

    fun bind(filterUiModelItem: FilterUiModelItem) {
        // An entry that is not a FilterListItemSelectable sets this to null, so tapping its row
        // does nothing.
        selectable = filterUiModelItem.filterListItem as? FilterListItemSelectable
        binding.label.setText(filterUiModelItem.filterListItem.title)
        binding.toggle.isChecked = !filterUiModelItem.isChecked
    }
}
