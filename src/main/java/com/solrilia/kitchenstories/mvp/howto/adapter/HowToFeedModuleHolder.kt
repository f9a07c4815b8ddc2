/*
 * Shows one module of the how-to feed as a titled horizontal row of videos with show-more enabled,
 * or hides it when its video list is empty. The presenter supplies both the videos and the title
 * resource for a module position. The given recycled view pool is handed to the base class, so
 * inner rows can share tile views.
 */
package com.solrilia.kitchenstories.mvp.howto.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.Screen
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.mvp.howto.HowToFeedContract
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ultron.model.video.Video

class HowToFeedModuleHolder(
    private val presenter: HowToFeedContract.PresenterMethods,
    parent: ViewGroup,
    recycledViewPool: RecyclerView.RecycledViewPool
) : BaseHorizontalScrollContainerHolder<HowToFeedModuleAdapter, Video>(
    parent.inflate(R.layout.list_item_horizontal_scroll_feed_module),
    recycledViewPool
) {
    override val adapter: HowToFeedModuleAdapter = HowToFeedModuleAdapter(presenter)

    /**
     * Because this is lazy, the value is fixed at first read: 0.75 on a portrait phone, 0.3 on a
     * landscape tablet, and 0.4 otherwise.
     */
    override val tileSpanRatio by lazy {
        if (!isTablet() && !isLandscape()) {
            0.75f
        } else if (isTablet() && isLandscape()) {
            0.3f
        } else {
            0.4f
        }
    }

    override val imageRatio = 0.75f
    /**
     * This is read once at construction and, unlike in the recipe holder, no side bar width is
     * subtracted.
     */
    override val holderWidth: Int = Screen.getScreenWidth()
    override val tileSpace: Int by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.feed_tile_space)
    }
    override val horizontalSpace: Int by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.feed_container_padding_lr)
    }

    fun bind(modulePosition: Int) {
        val videos = presenter.getItem(modulePosition)
        if (!FieldHelper.isEmpty(videos)) {
            // The base bind receives the module position before the title and items are set.
            super.bind(presenter, modulePosition)
            setUpHowToModule(presenter, videos, modulePosition)
        } else {
            ViewHelper.makeGone(itemView)
        }
    }

    private fun setUpHowToModule(presenter: HowToFeedContract.PresenterMethods, videos: List<Video>, modulePosition: Int) {
        setShowMore(true)

        val moduleTitle = presenter.getHowToTypeNameForPosition(modulePosition)
        // A resource id of 0 means the position has no title, so null is passed instead of a
        // looked-up string.
        setTitle(if (moduleTitle == 0) null else itemView.resources.getString(moduleTitle))
        showItems(videos)
    }
}
