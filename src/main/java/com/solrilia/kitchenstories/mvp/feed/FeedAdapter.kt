/*
 * Shows the presenter's feed modules in a RecyclerView, choosing a holder by each module's
 * subtype, and each holder fetches its own data from the presenter by position. Collection and
 * automated holders share one view pool, and both are unbound when their views are recycled.
 * updateItemsEfficiently copies the presenter's feed and liked ids, diffs them against the copies
 * from the previous call with FeedModulesDiffCallback, sends the changes to the adapter, and keeps
 * the new copies as the baseline for the next call.
 */
package com.solrilia.kitchenstories.mvp.feed

import android.annotation.SuppressLint
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solrilia.kitchenstories.mvp.base.EmptyHolder
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter
import com.solrilia.kitchenstories.mvp.feed.adapter.AutomatedHolder
import com.solrilia.kitchenstories.mvp.feed.adapter.CollectionHolder
import com.solrilia.kitchenstories.mvp.feed.adapter.PlayerHolder
import com.solrilia.kitchenstories.ultron.model.feed.FeedModule
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer

import timber.log.Timber

class FeedAdapter(presenter: FeedContract.PresenterMethods) :
    BaseRecyclerViewAdapter<FeedContract.PresenterMethods, RecyclerView.ViewHolder>(presenter) {
    /** Shared by the collection and automated holders. */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /** Feed and like ids as last rendered, used to diff in [updateItemsEfficiently]. */
    private var lastRenderedFeed: List<FeedModule?>? = null
    /**
     * Both snapshots are null until the first update, so that first diff finds no matching items.
     */
    private var lastRenderedLikeIds: Set<String>? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemViewTypeContentItem(position: Int): Int {
        // The numbers returned here must match the cases in onCreateViewHolderContentItem, and any
        // other module subtype maps to 10.
        val item = mPresenter.getFeedModule(position)
        return when (item) {
            is FeedModuleCollection -> 0
            is FeedModuleAutomated -> 1
            is FeedModulePlayer -> 2
            else -> 10
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onCreateViewHolderContentItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Collection and automated holders get the same pool, so views inside them can be
            // reused across both kinds.
            0 -> CollectionHolder(mPresenter, parent, recycledViewPool)
            1 -> AutomatedHolder(mPresenter, parent, recycledViewPool)
            2 -> PlayerHolder(parent, mPresenter)
            else -> {
                // Any view type other than 0, 1 or 2, such as the 10 given to an unknown module,
                // logs an error and shows an empty holder.
                Timber.e("FeedAdapter - module unknown")
                EmptyHolder(LayoutInflater.from(parent.context), parent)
            }
        }

    override fun onBindViewHolderContentItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders receive only the position, and an EmptyHolder matches no case and is never
        // bound.
        when (holder) {
            is CollectionHolder -> holder.bind(position)
            is AutomatedHolder -> holder.bind(position)
            is PlayerHolder -> holder.bind(position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only collection and automated holders are unbound here; player and empty holders are
        // passed straight to the base class.
        when (holder) {
            is CollectionHolder -> holder.unbind()
            is AutomatedHolder -> holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    override fun updateItemsEfficiently() {
        // Without a presenter, nothing is dispatched and the stored snapshots stay unchanged.
        if (mPresenter == null) return

        // the top padding is a null entry, so list positions match adapter positions
        val newFeedList = ArrayList<FeedModule?>(mPresenter.getFeed())
        val newLikeIds = mPresenter.getAllLikeIdsSnapshot()
        // For example, three modules with top padding become [null, m0, m1, m2], a size of 4.
        if (hasPaddingTop()) newFeedList.add(0, null)

        val diffCallback = FeedModulesDiffCallback(
            newFeedList, newLikeIds, lastRenderedFeed, lastRenderedLikeIds
        )

        // calculate the diff and notify the adapter
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

        // The snapshots are stored only after dispatch, so they describe what is now shown and
        // become the old side of the next diff.
        lastRenderedFeed = newFeedList
        lastRenderedLikeIds = newLikeIds
    }
}
