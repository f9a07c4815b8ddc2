/*
 * Adapter for the cards of one horizontally scrolling feed module; it picks the card holder from
 * the module's type rather than from each item. The owner sets feedModulePosition and
 * feedModuleType before binding. tileWidth, imageRatio and items come from the base adapter and
 * are passed to each holder's bind, together with the item's index in the module.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.mvp.feed.FeedContract
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem

class FeedModuleAdapter(private val presenter: FeedContract.PresenterMethods) : BaseHorizontalScrollContainerAdapter<FeedModuleContentItem>() {

    var feedModulePosition = 0
    var feedModuleType = 0

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type, so all cards of one module use one holder class.
        return feedModuleType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds content cards and type 1 builds featured-search cards; any other type
        // throws when the first holder is created.
        return when (feedModuleType) {
            0 -> FeedContentItemCardHolder(presenter, parent)
            1 -> FeaturedSearchItemCardHolder(presenter, parent)
            else -> throw NotImplementedError("CardType not supported by FeedModuleAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedContentItemCardHolder) {
            // items?.get yields a null item when the base adapter has no list yet.
            holder.bind(items?.get(position), feedModulePosition, position, tileWidth, imageRatio)
        } else if (holder is FeaturedSearchItemCardHolder) {
            holder.bind(items?.get(position), feedModulePosition, position, tileWidth, imageRatio)
        }
    }
}
