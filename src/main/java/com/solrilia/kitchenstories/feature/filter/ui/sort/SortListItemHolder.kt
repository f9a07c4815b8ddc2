/*
 * Draws one sort option row with its title, icon and check mark, styled by whether the option is
 * selected, and sends taps on the row to the presenter's selectSortItem. The click listener is set
 * once and acts on the item stored by the latest bind, so a tap before any bind does nothing.
 */
package com.solrilia.kitchenstories.feature.filter.ui.sort

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.HolderSortListItemBinding
import com.solrilia.kitchenstories.feature.filter.model.SortListItem
import com.solrilia.kitchenstories.feature.filter.model.SortListItemUiModel
import com.solrilia.kitchenstories.feature.filter.presentation.sort.PresenterMethods

class SortListItemHolder(private val presenter: PresenterMethods, parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_sort_list_item)) {

    private var item: SortListItem? = null

    private val binding: HolderSortListItemBinding by lazy { HolderSortListItemBinding.bind(itemView) }

    /**
     * Both colors are looked up on first use and then reused for every later bind of this holder.
     */
    private val deselectedTextColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_squid_ink_dynamic)
    }

    private val selectedTextColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.ks_berry_blue_dynamic)
    }

    init {
        itemView.setOnClickListener {
            item?.let { presenter.selectSortItem(it) }
        }
    }

    fun bind(sortListItemUiModel: SortListItemUiModel) {
        val item = sortListItemUiModel.item
        this.item = item
        binding.title.setText(item.title)
        // Each branch sets the color, the icon and the check mark together, so a recycled holder
        // never keeps the look of its previous state.
        if (sortListItemUiModel.isSelected) {
            binding.title.setTextColor(selectedTextColor)
            // A selected row uses selectedIconRes in place of iconRes.
            binding.icon.setImageDrawable(ViewHelper.getVectorDrawable(itemView.context, item.selectedIconRes))
            ViewHelper.show(binding.checkMark)
        } else {
            binding.title.setTextColor(deselectedTextColor)
            binding.icon.setImageDrawable(ViewHelper.getVectorDrawable(itemView.context, item.iconRes))
            ViewHelper.hide(binding.checkMark)
        }
    }
}
