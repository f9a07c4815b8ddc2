/*
 * Shows one recipe, article or featured-search card inside a horizontal feed module. `bind` sizes
 * the card, stores the item with its position and module index, loads the image and picks the
 * title. The click listener set up in `init` reads those stored values and reports them to the
 * presenter, so `bind` must run with a non-null item before the card can be clicked.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.ViewGroup

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.clearImage
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedFeaturedSearchCardBinding
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem

class FeaturedSearchItemCardHolder(
    private val presenter: PresenterMethods,
    parent: ViewGroup
) : BaseRecyclableViewHolder(parent.inflate(R.layout.list_item_feed_featured_search_card)) {

  /**
   * Lazy so the binding is created from the already inflated `itemView` on first use, which is
   * inside `init` when the click listener is attached.
   */
  private val binding by lazy { ListItemFeedFeaturedSearchCardBinding.bind(itemView) }
  /**
   * `lateinit`: a click before the first successful `bind` would throw, because the listener reads
   * this field.
   */
  private lateinit var currentItem: FeedModuleContentItem
  private var position: Int = 0
  private var moduleIndex: Int = 0

  init {
    binding.card.setOnClickListener {
      dispatchCardClick()
    }
  }

  /**
   * Sends the values saved by the most recent `bind`, so a recycled holder reports the item it
   * currently shows.
   */
  private fun dispatchCardClick() {
    presenter.onContentItemTracked(currentItem, position, moduleIndex)
  }

  /**
   * Only clears the image; the new image, title and size are applied in `bind`.
   */
  override fun bindItem() {
    binding.image.clearImage()
  }

  fun bind(
    item: FeedModuleContentItem?,
    position: Int,
    moduleIndex: Int,
    itemWidth: Int,
    cellAspectRatio: Float
  ) {
    // A null item leaves the holder untouched, keeping the previous item, size and tag.
    item ?: return

    applySize(itemWidth, cellAspectRatio)

    this.currentItem = item
    this.position = position
    this.moduleIndex = moduleIndex

    binding.image.loadImage(item.image)
    // This `when` is an expression with no `else`, so these three branches must cover every kind
    // of content item.
    binding.title.text = when (item) {
      is FeedModuleRecipeItem -> {
        // The module's own title wins; the nested recipe title is used only when that one is
        // empty. Each branch also stores the nested content's id in the view tag.
        val localizedTitle = if (FieldHelper.isEmpty(item.title)) item.recipe.title else item.title
        itemView.tag = item.recipe.id
        localizedTitle
      }

      is FeedModuleArticleItem -> {
        val localizedTitle = if (FieldHelper.isEmpty(item.title)) item.article.title else item.title
        itemView.tag = item.article.id
        localizedTitle
      }

      is FeedModuleFeaturedSearchItem -> {
        val localizedTitle = if (FieldHelper.isEmpty(item.title)) item.featuredSearch.title else item.title
        itemView.tag = item.featuredSearch.id
        localizedTitle
      }
    }

  }

  /**
   * The image height follows the width. For example, a width of 300 and a ratio of 0.75 gives a
   * height of 225, and `toInt` drops any fraction. Only the width is set on the card itself.
   */
  private fun applySize(itemWidth: Int, cellAspectRatio: Float) {
    binding.imageContainer.layoutParams.width = itemWidth
    binding.imageContainer.layoutParams.height = (itemWidth * cellAspectRatio).toInt()
    binding.card.layoutParams.width = itemWidth
  }
}
