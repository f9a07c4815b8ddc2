/*
 * Base RecyclerView holder for one feed module that shows tiles in a horizontally scrolling row.
 * It has an optional title, a "show more" link and page-indicator dots. Subclasses supply the
 * adapter and layout numbers, then call bind with the presenter and module position, which
 * restores the saved scroll offset. They then call setTitle, setShowMore, setUpDotsLayout and
 * showItems. The inner ScrollListener sends scroll positions back to the presenter and enlarges
 * the dot of the tile that is now in view.
 */
package com.solrilia.kitchenstories.mvp.base.horizontalscroll

import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ui.widget.HorizontalScrollContainerRecyclerView

import java.util.ArrayList

/**
 * The recycled view pool may be shared between holders so tiles are reused across rows; null gives
 * this row its own pool.
 */
abstract class BaseHorizontalScrollContainerHolder<out A : BaseHorizontalScrollContainerAdapter<T>, T> constructor(
        view: View, recycledViewPool: RecyclerView.RecycledViewPool?) : RecyclerView.ViewHolder(view) {
    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: HorizontalScrollContainerRecyclerView? = null

    @JvmField
    @BindView(R.id.title_view)
    var titleView: TextView? = null

    @JvmField
    @BindView(R.id.show_more)
    var showMore: View? = null

    @JvmField
    @BindView(R.id.title_container)
    var titleContainer: ViewGroup? = null

    @JvmField
    @BindView(R.id.dots_layout)
    var dotsLayout: LinearLayout? = null

    /**
     * Read once from the configuration when the holder is created; a later rotation does not
     * change these values for this holder.
     */
    private val tablet: Boolean
    private val landscape: Boolean

    /**
     * Set only by bind, so onShowMoreClick or a scroll callback before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HorizontalScrollContainerPresenterMethods
    private var modulePosition: Int = 0

    private val scrollListener: ScrollListener

    protected fun isTablet(): Boolean = tablet

    protected fun isLandscape(): Boolean = landscape

    protected abstract val adapter: A

    protected abstract val tileSpanRatio: Float

    protected abstract val holderWidth: Int

    protected abstract val horizontalSpace: Int

    protected abstract val tileSpace: Int

    protected abstract val imageRatio: Float

    /**
     * Tile width is a fraction of the inner width when tileSpanRatio is below 1, otherwise the
     * whole inner width. For example, holderWidth 1080, horizontalSpace 48 and ratio 0.8 give
     * (1080 - 96) * 0.8 = 787.2, truncated to 787; ratio 1.5 gives 984.
     */
    private val tileWidth: Int
        get() = if (tileSpanRatio < 1) (((holderWidth - horizontalSpace * 2) * tileSpanRatio).toInt()) else holderWidth - horizontalSpace * 2

    /**
     * The init block binds views before anything uses them and reads no abstract property, since
     * subclass fields are not yet initialised while this runs.
     */
    init {
        ButterKnife.bind(this, itemView)
        val context = itemView.context
        tablet = ConfigurationUtils.isTablet(context)
        landscape = ConfigurationUtils.isLandscapeOrientation(context)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.setRecycledViewPool(recycledViewPool)

        scrollListener = ScrollListener()
        recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Ends by hiding the title, "show more" and dots, so a subclass must call setTitle,
     * setShowMore and setUpDotsLayout after bind for them to appear.
     */
    protected fun bind(presenter: HorizontalScrollContainerPresenterMethods, modulePosition: Int) {
        this.presenter = presenter
        this.modulePosition = modulePosition
        ViewHelper.makeVisible(itemView)
        updateTitleContainerPadding()
        // Restores the scroll offset the presenter stored for this module, so a recycled holder
        // shows the row where the user left it.
        setUpRecyclerView(presenter.getModuleScrollPosition(modulePosition))
        ViewHelper.makeGone(titleView, showMore, dotsLayout)
    }

    private fun updateTitleContainerPadding() {
        val paddingTop = if (titleContainer != null) titleContainer!!.paddingTop else 0
        val paddingBottom = if (titleContainer != null) titleContainer!!.paddingBottom else 0
        titleContainer?.setPadding(horizontalSpace, paddingTop, horizontalSpace, paddingBottom)
    }

    private fun setUpRecyclerView(selectedPosition: Int) {
        // Layout values must reach the adapter before it is attached, so the first tiles are
        // measured with the right width.
        adapter.setLayoutValues(tileWidth, imageRatio)
        recyclerView?.adapter = adapter
        recyclerView?.setClipToPadding(false)
        // Side padding is horizontalSpace minus tileSpace, assuming each tile adds tileSpace on
        // its sides; 48 and 8 give 40. With clipping off, tiles stay drawn while they scroll
        // through the padding.
        recyclerView?.setPadding(horizontalSpace - tileSpace, 0, horizontalSpace - tileSpace, 0)

        // Position 0 is the start of a freshly attached row, so scrolling is skipped there.
        if (selectedPosition > 0) {
            recyclerView?.scrollToPosition(selectedPosition)
        }
    }

    protected fun setTitle(title: String?) {
        // An empty title hides the view and clears its text, so no stale text shows when the view
        // is made visible again.
        if (FieldHelper.isEmpty(title)) {
            titleView?.text = ""
            ViewHelper.makeGone(titleView)
        } else {
            titleView?.text = title
            ViewHelper.makeVisible(titleView)
        }
    }

    protected fun setShowMore(show: Boolean) {
        if (show) {
            ViewHelper.makeVisible(showMore)
        } else {
            ViewHelper.makeGone(showMore)
        }
    }

    @Optional
    @OnClick(R.id.show_more)
    fun onShowMoreClick() {
        presenter.showCompleteModule(modulePosition)
    }

    /**
     * Dots appear only when one tile fills the inner width (ratio of at least 1), the caller asks
     * for them and there are at least two items. Otherwise the dots are hidden and snapping is
     * switched off.
     */
    protected fun setUpDotsLayout(numberOfItems: Int, selectedPosition: Int, shouldShow: Boolean) {
        val shouldShowPageIndicator: Boolean = tileSpanRatio >= 1f && shouldShow
        if (numberOfItems > 1 && shouldShowPageIndicator) {
            scrollListener.initDots(numberOfItems)
            scrollListener.updateLargeDotPosition(selectedPosition)
        } else {
            scrollListener.hideDots()
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        private val normalSize: Int
        private val hugeSize: Int
        private val dotMargin: Int

        private var hasDots: Boolean = false
        private val dots: MutableList<ImageView>
        private var snapHelper: SnapHelper? = null

        init {
            normalSize = itemView.resources.getDimensionPixelSize(R.dimen.feed_page_indicator_dot_size_normal)
            hugeSize = itemView.resources.getDimensionPixelSize(R.dimen.feed_page_indicator_dot_size_huge)
            dotMargin = itemView.resources.getDimensionPixelSize(R.dimen.feed_page_indicator_dot_margin)
            dots = ArrayList<ImageView>()
        }

        /**
         * Reuses existing dot views and only adds or removes dots to match numberOfItems, so the
         * count stays correct when a recycled holder is rebound with a different list.
         */
        fun initDots(numberOfItems: Int) {
            hasDots = true
            ViewHelper.makeVisible(dotsLayout)
            setUpSnapHelper()
            val context = itemView.context

            if (numberOfItems > dots.size) {
                var i = dots.size
                while (i < numberOfItems) {
                    val imageView = ImageView(context)
                    val dotDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.page_indicator_circle)!!
                    imageView.background = dotDrawable
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageView.elevation = 4f
                    }

                    val params = LinearLayout.LayoutParams(normalSize, normalSize)
                    params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
                    imageView.layoutParams = params

                    dotsLayout?.addView(imageView)
                    dots.add(imageView)
                    i++
                }
            } else if (numberOfItems < dots.size) {
                // Removes from the end backwards, so each index is still valid after the previous
                // removal.
                var i = dots.size - 1
                while (i >= numberOfItems) {
                    dotsLayout?.removeView(dots[i])
                    dots.removeAt(i)
                    i--
                }
            }
        }

        /**
         * Attaching null removes the snap helper's fling listener, so the next initDots can attach
         * a new one.
         */
        fun hideDots() {
            hasDots = false
            ViewHelper.makeGone(dotsLayout)
            snapHelper?.attachToRecyclerView(null)
        }

        private fun setUpSnapHelper() {
            // A snap helper is attached only when the RecyclerView has no fling listener yet.
            // Attaching a second one would throw, so repeated initDots calls keep the first
            // helper.
            if (recyclerView?.getOnFlingListener() == null) {
                snapHelper = LinearSnapHelper()
                snapHelper?.attachToRecyclerView(recyclerView)
            }
        }

        /**
         * Sets the dot at position to the large size and every other dot to the normal size; a
         * position outside the dot range leaves all dots normal.
         */
        fun updateLargeDotPosition(position: Int) {
            val size = dots.size
            var i = 0
            while (i < size) {
                val dotSize = if (i == position) hugeSize else normalSize

                dots[i].layoutParams.width = dotSize
                dots[i].layoutParams.height = dotSize
                dots[i].requestLayout()

                i++
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Runs when scrolling stops or a fling starts settling, so positions are reported at
            // rest and while the snap target is still being reached.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                val layoutManager = recyclerView?.getLayoutManager()
                // Minus one is kept when the layout manager is not linear or no item is visible.
                var firstPosition = -1
                var completelyFirstPosition = -1
                if (layoutManager is LinearLayoutManager) {
                    firstPosition = layoutManager.findFirstVisibleItemPosition()
                    if (hasDots) {
                        completelyFirstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    }
                }
                // reports the first visible tile and the tile range that fits into the holder width
                presenter.setModuleScrollPosition(modulePosition, firstPosition, firstPosition + (1 / tileSpanRatio).toInt())
                // The dot updates only for a tile that is fully in view, so a half-scrolled row
                // keeps its previous dot.
                if (hasDots && completelyFirstPosition != -1) {
                    updateLargeDotPosition(completelyFirstPosition)
                }
            }
        }
    }

    /**
     * Detaching the adapter lets the RecyclerView release its tile views while the holder waits to
     * be reused.
     */
    fun unbind() {
        recyclerView?.adapter = null
    }

    /**
     * Scrolling is turned on only when the tiles overflow the row. With ratio 0.4, two items give
     * 0.8 and stay fixed, while three give 1.2 and scroll. With ratio 1, a single item gives
     * exactly 1, so it does not scroll.
     */
    protected fun showItems(items: List<T>) {
        adapter.showItems(items)
        recyclerView?.setScrollingEnabled(isWholeWidthUsed(items))
    }

    private fun isWholeWidthUsed(items: List<T>): Boolean {
        return items.size * tileSpanRatio > 1
    }
}
