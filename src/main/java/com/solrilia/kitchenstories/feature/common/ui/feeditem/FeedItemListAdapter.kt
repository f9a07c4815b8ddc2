/*
 * Shows feed items in a RecyclerView, with a loading row for any item that is not a tile view
 * model. getItemViewType returns 10 for tiles and 2031 otherwise. onCreateViewHolder turns 2031
 * into a plain loading holder and any other type into a tile holder, and onBindViewHolder binds
 * only tiles. The diff callback lets ListAdapter match rows by tile id and redraw a row only when
 * equals reports a change. An optional listener hears every bound position.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout

class FeedItemListAdapter(private val notifyOnBind: Boolean) :
    ListAdapter<FeedItemListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Receives the adapter position after each bind; when it is null, no one is told.
     */
    private var itemBoundListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            // loading item
            2031 -> {
                val view = parent.inflateLayout(R.layout.list_item_loading)
                PlainViewHolder(view)
            }
            else -> FeedItemTileHolder(parent)
        }

        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? BaseRecyclableViewHolder)?.bindItem()
    }

    fun setOnItemBoundListener(listener: ((Int) -> Unit)?) {
        itemBoundListener = listener
    }

    /**
     * These numbers must match the ones onCreateViewHolder checks. Any non-tile item gets 2031 and
     * so the loading layout, not only the loading object.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is FeedItemTileViewModel) {
            10
        } else {
            2031
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedItemTileHolder) {
            // If the item at this position is not a tile, the cast gives null and the holder is
            // left as it was.
            val viewModel = getItem(position) as? FeedItemTileViewModel

            if (viewModel != null) {
                holder.bind(viewModel)

                if (notifyOnBind) {
                    holder.clear()
                }
            }
        }

        // Runs for every position, loading rows included, and after the tile bind, so a listener
        // sees a filled holder.
        itemBoundListener?.invoke(position)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItemListItem>() {
            // Lint is silenced because equality goes through equals on the interface type, so
            // content checks rely on whatever equals each item type provides.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: FeedItemListItem,
                newItem: FeedItemListItem
            ) =
                when (oldItem) {
                    FeedItemListItemLoading -> newItem == FeedItemListItemLoading
                    else -> oldItem == newItem
                }

            override fun areItemsTheSame(
                oldItem: FeedItemListItem,
                newItem: FeedItemListItem
            ) =
                when (oldItem) {
                    // Two tiles are the same item when their itemId values match. For example, an
                    // old tile and a new tile that both have id 7 keep the row and then only get a
                    // content check. The loading object matches only itself. Two items that are
                    // neither tiles nor the loading object give null on both sides, so they also
                    // match.
                    FeedItemListItemLoading -> newItem == FeedItemListItemLoading
                    else -> (oldItem as? FeedItemTileViewModel)?.itemId ==
                            (newItem as? FeedItemTileViewModel)?.itemId
                }
        }
    }
}
