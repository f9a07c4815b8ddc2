/*
 * Binds one feed content item into a card: it sizes the card, loads the image, fills the title,
 * label and total time, and wires card and like taps to the presenter. Likes and the author row
 * apply only to recipe and article items. A featured search gets an empty count, an unliked button
 * and a hidden author row. `bind` stores the item and its grid position, which the click handlers
 * read later, so a tap before the first non-null `bind` throws on the `!!` assertion. Like state
 * and count are read from the presenter on each bind and after each successful toggle.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.clearImage
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.util.view.loadPlaceholder
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedContentCardBinding
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

class FeedContentItemCardHolder(presenter: PresenterMethods, group: ViewGroup) : BaseRecyclableViewHolder(group.inflate(R.layout.list_item_feed_content_card)) {
    private val presenter: PresenterMethods
    /**
     * Stays null until `bind` receives a non-null item. A later null `bind` leaves the previous
     * item in place.
     */
    private var currentItem: FeedModuleContentItem? = null
    private val binding: ListItemFeedContentCardBinding by lazy {
        ListItemFeedContentCardBinding.bind(
            itemView
        )
    }
    /**
     * Grid position from the last `bind`, passed on only by the card-tap tracking call.
     */
    private var itemRow = 0
    private var itemColumn = 0

    /**
     * Throws if read before any non-null `bind`, which makes every click handler depend on `bind`
     * having run first.
     */
    private val item: FeedModuleContentItem
        get() = currentItem!!

    private fun onContentClick() {
        openItem()
    }

    private fun onLikeClick() {
        toggleLike()
    }

    private fun bindUser(model: UserInformationViewModel) {
        binding.userGroup.visibility = View.VISIBLE
        binding.userName.text = model.displayName
        binding.userDescription.text = model.fullSubTitle
        binding.userImage.setUser(model.avatar, model.displayName)
        // The author row reports the item without its row and column, unlike the card tap in
        // `openItem`.
        binding.userContainer.setOnClickListener {
            presenter.onContentItemClicked(item)
        }
    }

    private fun openItem() {
        presenter.onContentItemTracked(currentItem!!, itemRow, itemColumn)
    }

    /**
     * Only recipe and article items carry a `FeedItem`; for any other type `feedItem` stays null
     * and the tap does nothing.
     */
    private fun toggleLike() {
        var feedItem: FeedItem? = null
        if (item is FeedModuleRecipeItem) {
            val recipeItem: FeedModuleRecipeItem = item as FeedModuleRecipeItem
            feedItem = recipeItem.recipe
        } else if (item is FeedModuleArticleItem) {
            val articleItem: FeedModuleArticleItem = item as FeedModuleArticleItem
            feedItem = articleItem.article
        }
        if (feedItem != null) {
            val result: ToggleLikeResult = presenter.toggleLike(feedItem)
            // A `NO_OP` result leaves the button and count untouched; otherwise the button
            // animates to the new state and the count is re-read.
            if (result != ToggleLikeResult.NO_OP) {
                setLiked(result == ToggleLikeResult.LIKED, true)
                showLikeCount(feedItem)
            }
        }
    }

    private fun showLikeCount(item: FeedItem) {
        // The number shown is whatever `presenter.getItemPosition` returns for the item, formatted
        // by `NumberHelper.formatCount`.
        binding.likeCount.text = NumberHelper.formatCount(presenter.getItemPosition(item))
    }

    private fun setLiked(liked: Boolean, animate: Boolean = false) {
        binding.likeButton.setLiked(liked, animate)
    }

    /**
     * Width is written only into existing layout params. The image height follows from width
     * through an "h,<ratio>" dimension ratio, so ratio 1.5 on a 300 px wide image gives 200 px.
     * The constraint set is cloned, edited and applied back so other constraints in `cardLayout`
     * are kept.
     */
    private fun setCardSize(width: Int, ratio: Float) {
        if (binding.card.getLayoutParams() != null) {
            binding.card.getLayoutParams().width = width
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.cardLayout)
        constraintSet.setDimensionRatio(R.id.card_image, "h," + ratio)
        constraintSet.applyTo(binding.cardLayout)
    }

    override fun bindItem() {
        // Clears the old picture on rebinding, because the new image is loaded only later from a
        // posted runnable.
        binding.image.clearImage()
    }

    fun bind(
        item: FeedModuleContentItem?,
        itemRow: Int,
        itemColumn: Int,
        width: Int,
        ratio: Float
    ) {
        // A null item returns before any state changes, so the card keeps its previous content.
        if (item == null) {
            return
        }
        setCardSize(width, ratio)
        currentItem = item
        this.itemRow = itemRow
        this.itemColumn = itemColumn
        val context: Context = itemView.getContext()
        val resources: Resources = context.getResources()
        // The image load is posted and runs after `bind` returns. A recipe without an image gets
        // the placeholder, while other types pass their image, possibly null, straight to
        // `loadImage`.
        itemView.post(Runnable {
            if (item.image == null && item is FeedModuleRecipeItem) {
                binding.image.loadPlaceholder()
            } else {
                binding.image.loadImage(item.image)
            }
        })
        var feedItem: FeedItem? = null
        // The title's min and max lines are set to the same resource value, so its height is fixed
        // and depends only on whether the label is shown.
        if (FieldHelper.isEmpty(item.subtitle)) {
            ViewHelper.hide(binding.label)
            val maxLines: Int = resources.getInteger(R.integer.feed_card_title_lines_without_label)
            binding.title.setMaxLines(maxLines)
            binding.title.setMinLines(maxLines)
        } else {
            ViewHelper.show(binding.label)
            val maxLines: Int = resources.getInteger(R.integer.feed_card_title_lines_with_label)
            binding.title.setMaxLines(maxLines)
            binding.title.setMinLines(maxLines)
            binding.label.setText(item.subtitle)
        }
        if (item is FeedModuleRecipeItem) {
            val recipeItem: FeedModuleRecipeItem = item as FeedModuleRecipeItem
            feedItem = recipeItem.recipe
            ViewHelper.show(binding.recipeInfo)
            binding.recipeInfo.setText(RecipeExtensions.getTotalTimeText(item.recipe, context))
            // The tag holds the id of the underlying recipe, article or featured search. A content
            // item of any other type keeps whatever tag the view had before.
            itemView.setTag(item.recipe.id)
        } else if (item is FeedModuleArticleItem) {
            val articleItem: FeedModuleArticleItem = item as FeedModuleArticleItem
            feedItem = articleItem.article
            ViewHelper.hide(binding.recipeInfo)
            itemView.setTag(item.article.id)
        } else if (item is FeedModuleFeaturedSearchItem) {
            val searchItem: FeedModuleFeaturedSearchItem = item as FeedModuleFeaturedSearchItem
            ViewHelper.hide(binding.recipeInfo)
            itemView.setTag(searchItem.featuredSearch.id)
        }
        binding.title.setText(item.title)
        if (feedItem != null) {
            showLikeCount(feedItem)
            setLiked(presenter.isItemLiked(feedItem))
            bindUser(presenter.getUserInformation(feedItem))
        } else {
            binding.likeCount.text = ""
            setLiked(false)
            binding.userGroup.visibility = View.GONE
        }
    }

    init {
        this.presenter = presenter
        // Listeners are set once per holder and read the item current at tap time, not the item
        // seen here.
        binding.card.setOnClickListener(View.OnClickListener { view: View? -> onContentClick() })
        binding.likeContainer.setOnClickListener(View.OnClickListener { view: View? -> onLikeClick() })
    }
}
