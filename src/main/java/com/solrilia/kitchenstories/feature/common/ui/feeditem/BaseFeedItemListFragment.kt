/*
 * Shows the presenter's feed items in a grid whose column count and like-count visibility come
 * from resources. The list is built on the first renderFeedItems call after a view exists. Every
 * later call only updates visibility and rebinds all tiles. onDestroyView drops the adapter and
 * layout manager, so the next view builds a fresh list.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.BaseFeedItemListContract
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewFragment
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LoadingIndicatorSpanSizeLookUp
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

abstract class BaseFeedItemListFragment<P : BaseFeedItemListContract.BaseFeedItemListPresenterMethods>(layoutResId: Int) : BaseRecyclerViewFragment<P>(layoutResId), BaseFeedItemListContract.BaseFeedItemListViewMethods {
    /**
     * Lazy, because resources are only available once the fragment is attached.
     */
    private val numberOfColumns by lazy { resources.getInteger(R.integer.number_feed_item_columns) }
    private val shouldHideLikeCountText by lazy { resources.getBoolean(R.bool.feed_item_tile_hide_like_count) }

    protected var adapter: BaseFeedItemListAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Stays null until the first renderFeedItems call.
     */
    override fun getLayoutManager() = gridLayoutManager


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerContainer.setBackgroundResource(android.R.color.white)
        recyclerContainer.setContentPadding(resources.getDimensionPixelSize(R.dimen.feed_item_list_recycler_view_padding))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both makes the next renderFeedItems call build a new list for the new view.
        adapter = null
        gridLayoutManager = null
    }

    override fun renderFeedItems() {
        if (adapter == null)
            initList()

        recyclerContainer.updateVisibility()
        // Rebinds every visible tile, since the presenter does not say which items changed.
        adapter?.notifyDataSetChanged()
    }

    private fun initList() {
        adapter = BaseFeedItemListAdapter(this.presenter)
        if (shouldHideLikeCountText) {
            adapter?.hideLikeCountText = true
        }
        gridLayoutManager = GridLayoutManager(context, numberOfColumns)
        // The lookup receives the adapter and the column count.
        gridLayoutManager?.spanSizeLookup = LoadingIndicatorSpanSizeLookUp(adapter, numberOfColumns)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        // Start loading the next page before the end of the list is reached
        initLoadNextPageListener(numberOfColumns * 3 + 1)
        // Runs after the layout manager and adapter are attached, so the restored state has a list
        // to apply to.
        restoreLayoutState()
    }

    override fun showErrorState(errorEvent: ErrorEvent) {
        showErrorState(errorEvent, R.string.error_message_load_recipes)
    }
}
