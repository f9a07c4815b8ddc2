/*
 * Renders the feed's top module from the first item of module 0, but only when module 0 is a
 * collection whose first item is an article. It shows the image, label, title, author and like
 * state. Taps on the image and content area call `presenter.onItemClicked` with position 0,0. A
 * tap on the author calls `onAuthorClicked`, and a tap on the like count toggles the like.
 * `article` is set only by a successful `bind`, and every click handler asserts it non-null.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.clearImage
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemTopModuleBinding
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

internal class TopModuleHolder(private val presenter: PresenterMethods, group: ViewGroup) : BaseRecyclableViewHolder(group.inflate(R.layout.list_item_top_module)) {
    private val binding: ListItemTopModuleBinding by lazy {
        ListItemTopModuleBinding.bind(
            itemView
        )
    }
    /**
     * Null until `bind` finds an article; each click handler throws if tapped before then.
     */
    private var article: FeedModuleArticleItem? = null

    private fun onShareClick() {
        shareArticle()
    }

    private fun onLikeClick() {
        toggleLike()
    }

    private fun openArticle() {
        presenter.onAuthorClicked(article!!)
    }

    private fun shareArticle() {
        // Reports the article at fixed row 0 and column 0.
        presenter.onItemClicked(article!!, 0, 0)
    }

    private fun toggleLike() {
        val result: ToggleLikeResult = presenter.toggleLike(article!!.article)
        // A `NO_OP` result leaves the view as is; otherwise the button animates and the count is
        // re-read from the presenter.
        if (result != ToggleLikeResult.NO_OP) {
            setLiked(result == ToggleLikeResult.LIKED, true)
            showLikeCount(article!!.article)
        }
    }

    private fun showLikeCount(item: FeedItem) {
        // The count is read fresh from the presenter each time rather than cached on the holder.
        binding.articleDetails.likeCount.text = NumberHelper.formatCount(presenter.getLikeCount(item))
    }

    private fun setLiked(liked: Boolean, animate: Boolean = false) {
        binding.articleDetails.likeButton.setLiked(liked, animate)
    }

    override fun onRecycled() {
        // Only the image is cleared on recycle; the texts are overwritten by the next successful
        // `bind`.
        binding.image.clearImage()
    }

    fun bind() {
        val module: FeedModule? = presenter.getModule(0)
        if (module is FeedModuleCollection) {
            val collection: FeedModuleCollection = module as FeedModuleCollection
            // Null or empty items give null, which fails the article check below and ends `bind`
            // early.
            val firstItem = collection.items?.firstOrNull()
            if (firstItem !is FeedModuleArticleItem) {
                // An early return leaves earlier content and `article` unchanged.
                return
            }
            article = firstItem
            binding.image.loadImage(article!!.image)
            binding.articleDetails.label.text = article!!.label
            binding.articleDetails.title.text = article!!.title
            binding.articleDetails.author.text = article!!.article.author.name
            showLikeCount(article!!.article)
            setLiked(presenter.isLiked(article!!.article))
        }
    }

    init {
        binding.image.setOnClickListener(View.OnClickListener { view: View? -> onShareClick() })
        binding.contentArea.setOnClickListener(View.OnClickListener { view: View? -> onShareClick() })
        binding.articleDetails.author.setOnClickListener(View.OnClickListener { view: View? -> openArticle() })
        // The like toggle listens on the count text view, not on the like button.
        binding.articleDetails.likeCount.setOnClickListener(View.OnClickListener { view: View? -> onLikeClick() })
    }
}
