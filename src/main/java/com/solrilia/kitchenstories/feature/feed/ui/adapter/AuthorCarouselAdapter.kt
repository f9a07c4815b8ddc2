/*
 * Feeds a horizontal row of author cards from a list of author items and diffs updates by author
 * id and by equality. Each card is bound with the row's stored scroll position and its own index,
 * and it is reset with bindItem when recycled.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.AuthorItemCardHolder
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem

class AuthorCarouselAdapter(private val presenter: PresenterMethods) : BaseHorizontalScrollContainerAdapter<FeedModuleAuthorItem, AuthorItemCardHolder>(
    DIFF_CALLBACK
) {

    /**
     * This value is only read during binding. setScrollPosition sends no notification, so holders
     * that are already bound keep the old value until they are bound again.
     */
    private var scrollPosition: Int = 0

    override fun onBindViewHolder(holder: AuthorItemCardHolder, position: Int) {
        holder.bind(getItem(position), scrollPosition, position)
    }

    /**
     * The second argument is RecyclerView's view type, not a position. It is ignored because this
     * adapter has only one type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int) = AuthorItemCardHolder(parent, presenter)

    override fun onViewRecycled(holder: AuthorItemCardHolder) {
        holder.bindItem()
        super.onViewRecycled(holder)
    }

    fun setScrollPosition(scrollPosition: Int) {
        this.scrollPosition = scrollPosition
    }

    override fun getItemViewType(position: Int): Int {
        // The type is the constant 2, while the categories and content adapters return 1 and 0.
        return 2
    }

    companion object {
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<FeedModuleAuthorItem>() {
            override fun areContentsTheSame(oldItem: FeedModuleAuthorItem, newItem: FeedModuleAuthorItem): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: FeedModuleAuthorItem, newItem: FeedModuleAuthorItem): Boolean =
                oldItem.author.id == newItem.author?.id
        }
    }
}
