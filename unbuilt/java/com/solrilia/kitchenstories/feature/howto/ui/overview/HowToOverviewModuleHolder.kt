/*
 * Shows one horizontally scrolling row of how-to videos inside a list, using a fixed layout and a
 * HowToOverviewModuleAdapter built from the presenter. The base holder gets this row's views,
 * adapter and sizing values through the overrides below. bind asks the presenter for the row's
 * video list, then either sets up the row or hides it.
 */
package com.solrilia.kitchenstories.feature.howto.ui.overview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.Screen
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView
import com.solrilia.kitchenstories.feature.howto.R
import com.solrilia.kitchenstories.feature.howto.presentation.overview.PresenterMethods
import com.solrilia.kitchenstories.mvp.howto.adapter.HowToOverviewModuleAdapter
import com.solrilia.kitchenstories.ultron.model.video.Video

class HowToOverviewModuleHolder(private val presenter: PresenterMethods, parent: ViewGroup, pool: RecyclerView.RecycledViewPool?)
	: BaseHorizontalScrollContainerHolder<HowToOverviewModuleAdapter,Video>(parent.inflate(R.layout.list_item_horizontal_scroll_how_to_module), pool) {

	override val recyclerView by lazy { itemView.findViewById<HorizontalScrollContainerRecyclerView>(R.id.horizontal_scroll_recycler_view) }
	override val titleView by lazy { itemView.findViewById<TextView>(R.id.title) }
	override val dotsLayout by lazy { itemView.findViewById<LinearLayout>(R.id.page_indicator) }
	override val showMoreButton by lazy { itemView.findViewById<View>(R.id.show_more)  }
	override val titleContainer by lazy { itemView.findViewById<View>(R.id.module_title_container) as ViewGroup }

	override val adapter: HowToOverviewModuleAdapter = HowToOverviewModuleAdapter(presenter)
	/**
	 * Computed once, on first access: phone portrait gives 3/4, tablet landscape gives 3/10, and
	 * every other case (phone landscape or tablet portrait) gives 2/5.
	 */
	override val tileSpanRatio by lazy { if(!isTablet() && !isLandscape()) 3f /4 else if(isTablet() && isLandscape()) 3f /10 else 2f /5 }
	override val imageRatio: Float = 3f /4
	/**
	 * Not lazy, so the screen width is read once, when the holder is constructed.
	 */
	override val holderWidth: Int = Screen.getScreenWidth()
	override val tileSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_tile_space) }
	override val horizontalSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_container_padding_lr) }

	/**
	 * An empty list hides the whole item view. Otherwise the base bind runs first, then the title,
	 * show-more button and items are set for this position.
	 */
	fun bind(position: Int) {
		val list = presenter.getItem(position)
		if(!FieldHelper.isEmpty(list)) {
			super.bind(presenter, position)
			setUpHowToModule(presenter, list!!, position)
		} else {
			ViewHelper.makeGone(itemView)
		}
	}

	private fun setUpHowToModule(methods: PresenterMethods, list: List<Video>, position: Int) {
		setShowMore(true)
		val howToTypeNameForPosition = methods.getHowToTypeNameForPosition(position)
		// A resource id of 0 means no title, so setTitle receives null instead of getString being
		// called with that id.
		val title = if(howToTypeNameForPosition == 0) null else itemView.resources.getString(howToTypeNameForPosition)
		setTitle(title)
		showItems(list)
	}
}
