/*
 * Shows the category presenter's items in a list with a single content view type. The presenter
 * owns the data, and each bind reads the item at the adapter position from it.
 */
package com.solrilia.kitchenstories.feature.howto.ui.category

import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.ui.howto.HowToItemHolder
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewAdapter
import com.solrilia.kitchenstories.feature.howto.presentation.category.PresenterMethods

class HowToCategoryAdapter(presenter: PresenterMethods) :
    BaseRecyclerViewAdapter<PresenterMethods, HowToItemHolder>(
        presenter
    ) {
    /**
     * This is the only type returned, so every content row gets the same kind of holder.
     */
    private val VIEW_TYPE_VIDEO = 0
    override fun getItemViewTypeContentItem(position: Int): Int {
        return VIEW_TYPE_VIDEO
    }

    override fun onCreateViewHolderContentItem(parent: ViewGroup, viewType: Int): HowToItemHolder {
        return HowToItemHolder(presenter, parent, -1)
    }

    override fun onBindViewHolderContentItem(holder: HowToItemHolder, position: Int) {
        // The position is passed to the presenter unchanged, so presenter indexes must match
        // adapter content positions.
        holder.bind(presenter.getItem(position))
    }
}
