/*
 * Lists the how-to overview's modules, each bound by position through a HowToOverviewModuleHolder
 * built with the presenter. Every module holder receives the same RecycledViewPool, so views of
 * the nested lists can be reused across modules. Holders that are BaseRecyclableViewHolder are
 * recycled when RecyclerView gives them up.
 */
package com.solrilia.kitchenstories.feature.howto.ui.overview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewAdapter
import com.solrilia.kitchenstories.feature.howto.presentation.overview.PresenterMethods

class HowToOverviewAdapter(presenter: PresenterMethods) :
    BaseRecyclerViewAdapter<PresenterMethods, HowToOverviewModuleHolder>(presenter) {
    private val VIEW_TYPE_HOW_TO_AUTOMATED = 0

    // Shared by the inner lists of all module holders
    private val innerRecycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    init {
        // RecyclerView refuses this change once observers are registered, so it is made in init
        // before the adapter is attached.
        setHasStableIds(true)
    }

    override fun getItemViewTypeContentItem(position: Int): Int {
        return VIEW_TYPE_HOW_TO_AUTOMATED
    }

    override fun onBindViewHolderContentItem(holder: HowToOverviewModuleHolder, position: Int) {
        // The holder receives only the position and works with the presenter it was given at
        // creation.
        holder.bind(position)
    }

    override fun onCreateViewHolderContentItem(
        parent: ViewGroup,
        viewType: Int
    ): HowToOverviewModuleHolder {
        return HowToOverviewModuleHolder(presenter, parent, innerRecycledViewPool)
    }

    // Recycle holders that support it before the default handling
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseRecyclableViewHolder)?.recycle()
        super.onViewRecycled(holder)
    }
}
