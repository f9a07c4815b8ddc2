/*
 * Shows one card of a feed module row: a sized image, a title and a click target. The row's
 * adapter passes bind the item, its module and item positions, the tile width and the image ratio.
 * bind sizes the card, stores these values, loads the image and picks a title. A click on the
 * container hands the stored item and positions back to the presenter, so the values it reports
 * are those of the last bind.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.feed.FeedContract
import com.solrilia.kitchenstories.ui.widget.KSImageView
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleArticleItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem

class FeaturedSearchItemCardHolder(private val presenter : FeedContract.PresenterMethods, parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_feed_featured_search_card)) {
    @BindView(R.id.kschf_list_item_container)
    @JvmField
    var container: View? = null

    @BindView(R.id.kschf_list_item_image_container)
    @JvmField
    var imageContainer: View? = null

    @BindView(R.id.kschf_list_item_title)
    @JvmField
    var title: TextView? = null

    @BindView(R.id.kschf_list_item_image)
    @JvmField
    var image: KSImageView? = null

    /**
     * Kept from the last bind so the click handler can pass it on; it may be null.
     */
    private var contentItem: FeedModuleContentItem? = null

    private var feedModulePosition = 0
    private var contentItemPosition = 0

    // runs after the property initializers so the bound views are not reset
    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Example: a 400 px tile at ratio 1.33 gives a 400 by 532 image area, with any fraction of the
     * height dropped by toInt. Only the outer container's width is set; its height comes from the
     * layout.
     */
    private fun updateSize(tileWidth: Int, imageRatio: Float) {
        val imageWidth = tileWidth.toFloat()
        val imageHeight = imageWidth * imageRatio
        imageContainer?.layoutParams?.width = tileWidth
        imageContainer?.layoutParams?.height = imageHeight.toInt()
        container?.layoutParams?.width = tileWidth
    }

    fun bind(contentItem: FeedModuleContentItem?, feedModulePosition: Int, contentItemPosition: Int, tileWidth: Int, imageRatio: Float) {
        // Sizing runs even for a null item, so the card still takes its tile's width.
        updateSize(tileWidth, imageRatio)
        this.contentItem = contentItem
        this.feedModulePosition = feedModulePosition
        this.contentItemPosition = contentItemPosition
        // With a null item the image, title and tag are left as they were.
        if (contentItem != null) {
            image?.loadUrl(contentItem.getCellImage(), true)
            // Each branch stores the nested entity's id as the view tag. It uses the item's own
            // title unless FieldHelper reports it empty, and then falls back to the entity's
            // title.
            val titleString = when(contentItem) {
                is FeedModuleRecipeItem -> {
                    itemView.tag = contentItem.recipe.id
                    if (FieldHelper.isEmpty(contentItem.title)) contentItem.recipe.title else contentItem.title
                }
                is FeedModuleArticleItem -> {
                    itemView.tag = contentItem.article.id
                    if (FieldHelper.isEmpty(contentItem.title)) contentItem.article.title else contentItem.title
                }
                is FeedModuleFeaturedSearchItem -> {
                    itemView.tag = contentItem.featuredSearch.id
                    if (FieldHelper.isEmpty(contentItem.title)) contentItem.featuredSearch.title else contentItem.title
                }
            }
            title?.text = titleString
        }
    }

    @OnClick(R.id.kschf_list_item_container)
    fun onCardViewClick(view: View) {
        // Passes the values from the last bind, including a null item if bind received one.
        presenter.showContentItem(contentItem, feedModulePosition, contentItemPosition)
    }
}
