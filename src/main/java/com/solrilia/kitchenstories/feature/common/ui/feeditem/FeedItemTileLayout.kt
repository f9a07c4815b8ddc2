/*
 * Shows one feed item, either a recipe or an article, as a tile with image, title, cooking time, a
 * like button with a counter and an optional move/delete toolbar. The base class's bind runs
 * first, then this class fills in the time line, the counter and the heart state. Tapping the
 * likes container sends a toggle to the presenter and redraws the heart and counter from the
 * presenter's answer. The presenter is lateinit and must be assigned before bind or any click. The
 * menu actions post events on the default EventBus that carry the currently bound item.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.solrilia.kitchenstories.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTilePresenter
import com.solrilia.kitchenstories.feature.common.ui.BaseTileLayout
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.common.view.LikeButton
import com.solrilia.kitchenstories.repository.common.event.FeedItemDeleteRequestedEvent
import com.solrilia.kitchenstories.repository.common.event.FeedItemMoveRequestedEvent
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import org.greenrobot.eventbus.EventBus

class FeedItemTileLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTileLayout<FeedItem, FeedItemTilePresenter>(context, attrs, defStyleAttr) {

	/**
	 * The lazy lookups below need the layout that init inflates, so they must not be touched
	 * before construction finishes.
	 */
	private val image: KSImageView by lazy {
		findViewById<KSImageView>(R.id.image)!!
	}
	private val imageFrame: View by lazy {
		findViewById<FrameLayout>(R.id.image_container)!!
	}
	private val title: TextView by lazy {
		findViewById<TextView>(R.id.title)!!
	}
	override fun getImageView() = image
	override fun getImageContainer() = imageFrame
	override fun getTitleTextView() = title

	private val likesButton: LikeButton by lazy {
		findViewById<LikeButton>(R.id.likes_button)!!
	}
	private val likesCountTextView: TextView by lazy {
		findViewById<TextView>(R.id.likes_count)!!
	}
	private val toolbar: Toolbar by lazy {
		findViewById<Toolbar>(R.id.toolbar_layout)!!
	}
	private val timeTextView: TextView by lazy {
		findViewById<TextView>(R.id.time)!!
	}

	init {
		// The layout is inflated and attached in init, so the lazy child views and the click
		// listener set next can find their views.
		inflate(R.layout.tile_layout_feed_item, true)
		findViewById<LinearLayout>(R.id.likes_container)!!.setOnClickListener { toggleFavoriteStatus() }
	}

	override fun bind(item: FeedItem, position: Int) {
		super.bind(item, position)
		when (item) {
			is Recipe -> {
				// For example, 20 minutes of preparation plus 15 of baking shows 35 through the
				// minutes string, while a total of 0 hides the line.
				val totalTime = item.preparationTime + item.bakingTime
				if (totalTime > 0) {
					ViewHelper.show(timeTextView)
					timeTextView.text = resources.getString(R.string.recipe_edit_minutes, totalTime)
				} else {
					ViewHelper.hide(timeTextView)
				}
			}
			is Article -> ViewHelper.hide(timeTextView)
		}
		printLikeCounter()
		renderFavoriteState(presenter.isLiked(item))
		// The tile is tagged with the item's id, so it can be found by that id.
		tag = item.id
	}

	/**
	 * Reading this before assignment throws UninitializedPropertyAccessException.
	 */
	override lateinit var presenter: FeedItemTilePresenter

	private var externalClickListener: (() -> Unit)? = null

	fun setExternalClickListener(externalClickListener: () -> Unit) {
		this.externalClickListener = externalClickListener
	}

	private fun toggleFavoriteStatus() {
		this.item?.let {
			// Does nothing when no item is bound, and leaves the heart and counter unchanged when
			// toggleLike returns 10.
			if (presenter.toggleLike(it) != 10) {
				renderFavoriteState(presenter.isLiked(it), true)
				printLikeCounter()
			}
		}
	}

	fun showMenu(visible: Boolean) {
		if (visible) {
			toolbar.visibility = View.VISIBLE
			// The menu is cleared before it is inflated so repeated calls do not stack duplicate
			// entries.
			toolbar.menu?.clear()
			toolbar.inflateMenu(R.menu.menu_details_move_and_remove)
			toolbar.setOnMenuItemClickListener { item: MenuItem ->
				when (item.itemId) {
					R.id.action_delete -> {
						// this.item is the tile's bound FeedItem, not the MenuItem lambda
						// parameter, and may be null when nothing is bound.
						EventBus.getDefault().post(FeedItemDeleteRequestedEvent(this.item))
						true
					}
					R.id.action_move -> {
						EventBus.getDefault().post(FeedItemMoveRequestedEvent(this.item))
						true
					}
					else -> false
				}
			}
		} else {
			toolbar.visibility = View.GONE
		}
	}

	/**
	 * The external listener fires even when no item is bound and no details are opened.
	 */
	override fun onClick(v: View) {
		item?.let {
			presenter.showDetails(it)
		}
		externalClickListener?.invoke()
	}

	private fun renderFavoriteState(liked: Boolean, animate: Boolean = false) {
		likesButton.setLiked(liked, animate)
	}

	/**
	 * Leaves the previous text in place when no item is bound.
	 */
	private fun printLikeCounter() {
		item?.let {
			likesCountTextView.text = NumberHelper.getCountDisplayNumber(presenter.getLikeCount(it))
		}
	}

	fun hideLikeCountText(hidden: Boolean) {
		if (hidden) {
			ViewHelper.hide(likesCountTextView)
		} else {
			ViewHelper.show(likesCountTextView)
		}
	}
}
