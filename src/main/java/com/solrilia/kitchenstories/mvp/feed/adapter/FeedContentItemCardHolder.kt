/*
 * Binds one feed content item (a recipe, article or featured search) into a fixed-width card
 * inside a horizontally scrolling feed module, and forwards taps to the feed presenter. bind must
 * run first: it sizes the card from the tile width and image ratio, and stores the item, its
 * module position and its index. It also derives the video, which the click handlers later read.
 * Like state and like count come from the presenter rather than the item, so after a toggle the
 * icon is redrawn from the presenter's result and the count is re-read from the presenter.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.NumberHelper
import com.solrilia.kitchenstories.base.util.RecipeHelper
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.feed.FeedContract
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ui.widget.KSImageView
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleArticleItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem
import com.solrilia.kitchenstories.ultron.model.video.Video

class FeedContentItemCardHolder(private val presenter: FeedContract.PresenterMethods, parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_feed_content_card)) {

    @BindView(R.id.cardview_item_container)
    @JvmField
    var container: View? = null
    @BindView(R.id.image_container)
    @JvmField
    var imageContainer: View? = null
    @BindView(R.id.image)
    @JvmField
    var image: KSImageView? = null
    @BindView(R.id.time)
    @JvmField
    var timeText: TextView? = null
    @BindView(R.id.title)
    @JvmField
    var title: TextView? = null
    @BindView(R.id.sub_title)
    @JvmField
    var subTitle: TextView? = null
    @BindView(R.id.like_counter)
    @JvmField
    var likeText: TextView? = null
    @BindView(R.id.iv_like)
    @JvmField
    var likesIcon: ImageView? = null
    @BindView(R.id.button_play)
    @JvmField
    var buttonPlay: ImageView? = null
    /**
     * Kept from the last bind so the click handlers can report the item and both positions back to
     * the presenter.
     */
    private var contentItem: FeedModuleContentItem? = null
    private var feedModulePosition = 0
    private var contentItemPosition = 0
    /**
     * Set by extractVideoInfo during bind and read by the play button handler.
     */
    private var video: Video? = null

    init {
        // Must run before any view field is used; every view field is nullable and is accessed
        // with safe calls.
        ButterKnife.bind(this, itemView)
    }

    /**
     * Image height is the tile width times the ratio, truncated to an Int: a width of 400 and a
     * ratio of 0.75 give a 400 by 300 image container, and the outer container gets the same 400
     * width.
     */
    private fun updateSize(tileWidth: Int, imageRatio: Float) {
        val imageHeight = tileWidth * imageRatio
        imageContainer?.layoutParams?.width = tileWidth
        imageContainer?.layoutParams?.height = imageHeight.toInt()
        container?.layoutParams?.width = tileWidth
    }

    /**
     * Sizing and the stored positions are updated even for a null item; the views' contents are
     * changed only when an item is present.
     */
    fun bind(contentItem: FeedModuleContentItem?, feedModulePosition: Int, contentItemPosition: Int, tileWidth: Int, imageRatio: Float) {
        updateSize(tileWidth, imageRatio)
        this.contentItem = contentItem
        this.feedModulePosition = feedModulePosition
        this.contentItemPosition = contentItemPosition
        if (contentItem != null) {
            val context = itemView.context
            val resources = context.resources
            image?.loadUrl(contentItem.getCellImage(), true)
            // With a subtitle, the title gets the line limit for tiles that have a subtitle;
            // without one, it gets the no-subtitle limit and the subtitle view is removed from the
            // layout.
            if (!FieldHelper.isEmpty(contentItem.subtitle)) {
                ViewHelper.makeVisible(subTitle)
                title?.maxLines = resources.getInteger(R.integer.max_title_lines_feed_tile_with_subtitle)
                subTitle?.text = contentItem.subtitle
            } else {
                ViewHelper.makeGone(subTitle)
                title?.maxLines = resources.getInteger(R.integer.max_title_lines_feed_tile_no_subtitle)
            }
            val contentItemTitle: String?
            extractVideoInfo(contentItem)
            buttonPlay?.visibility = if (video == null) View.GONE else View.VISIBLE
            val item: BaseFeedItem?
            timeText?.text = null
            // Each branch prefers the item's own title and falls back to the wrapped recipe,
            // article or search title when that is empty, then tags itemView with the wrapped
            // object's id.
            if (contentItem is FeedModuleRecipeItem) {
                item = contentItem.recipe
                contentItemTitle = if (FieldHelper.isEmpty(contentItem.title)) contentItem.recipe.title else contentItem.title
                timeText?.text = RecipeHelper.getDuration(context, contentItem.recipe)
                itemView.tag = contentItem.recipe.id
            } else if (contentItem is FeedModuleArticleItem) {
                item = contentItem.article
                contentItemTitle = if (FieldHelper.isEmpty(contentItem.title)) contentItem.article.title else contentItem.title
                itemView.tag = contentItem.article.id
            } else if (contentItem is FeedModuleFeaturedSearchItem) {
                // A featured search has no feed item, so the like counter and the like state are
                // requested from the presenter with null.
                item = null
                contentItemTitle = if (FieldHelper.isEmpty(contentItem.title)) contentItem.featuredSearch.title else contentItem.title
                itemView.tag = contentItem.featuredSearch.id
            } else {
                // Any other content item subtype is rejected here.
                throw NoWhenBranchMatchedException()
            }
            title?.text = contentItemTitle
            printLikeCounter(item)
            renderFavoriteState(presenter.isLiked(item))
        }
    }

    private fun extractVideoInfo(contentItem: FeedModuleContentItem?) {
        video = when (contentItem) {
            is FeedModuleRecipeItem -> contentItem.recipe.video
            is FeedModuleArticleItem -> contentItem.article.video
            else -> null
        }
    }

    private fun renderFavoriteState(isFavorite: Boolean) {
        likesIcon?.setImageResource(if (isFavorite) R.drawable.ic_like_fc_card_filled else R.drawable.ic_like_fc_card)
    }

    private fun printLikeCounter(item: BaseFeedItem?) {
        likeText?.text = NumberHelper.formatCount(presenter.getLikeCount(item))
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.cardview_item_container)
    fun onCardViewClick(view: View) {
        // Before the first bind, these are null and 0.
        presenter.showContentItem(contentItem, feedModulePosition, contentItemPosition)
    }

    @Optional
    @OnClick(R.id.button_play)
    fun onPlayButtonClick() {
        // Passes null when the bound item has no video.
        presenter.startVideo(video)
    }

    @SuppressWarnings("unused")
    @Optional
    @OnClick(R.id.iv_like)
    fun onLikeClicked() {
        val item: BaseFeedItem? = when (contentItem) {
            is FeedModuleRecipeItem -> (contentItem as FeedModuleRecipeItem).recipe
            is FeedModuleArticleItem -> (contentItem as FeedModuleArticleItem).article
            else -> null
        }
        // Only recipes and articles can be liked; a featured search or an unbound holder returns
        // here without calling the presenter.
        item ?: return
        val likeOperationResult = presenter.toggleLike(item)
        // A result of 10 leaves the view untouched; 1 renders the liked state
        if (likeOperationResult == 10) {
            return
        }
        // Any result other than 1 shows the outline icon, and the count is then re-read from the
        // presenter.
        renderFavoriteState(likeOperationResult == 1)
        printLikeCounter(item)
    }
}
