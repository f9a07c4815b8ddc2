/*
 * Draws section headers over a RecyclerView. Each header is pinned at the top inset offset while
 * its section scrolls, and the next section's header pushes it up. Header ids come from the
 * adapter by item position, with -1 for positions outside 0 until headerCount. getItemOffsets
 * opens a gap above the first item of each header run, and onDrawOver paints a header into that
 * gap or at the pinned spot. Header views are built, bound, measured and laid out by
 * getHeaderView, then drawn straight to the canvas without being added to the RecyclerView.
 */
package com.solrilia.kitchenstories.feature.common.ui.stickylist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    private val adapter: StickyHeaderAdapterMethods,
    var offset: Int = 0,
    @ColorInt private val backgroundColor: Int? = null
) : RecyclerView.ItemDecoration() {
    /**
     * Null when no color is given, which makes drawBackground do nothing.
     */
    private val backgroundPaint = backgroundColor?.let {
        Paint().apply {
            color = it
        }
    }

    /**
     * Snapshot of one visible child: the header id of its adapter position and its current top in
     * parent coordinates.
     */
    private data class HolderHeaderInfo(val headerId: Int, val viewTop: Int)

    private val headerViewCache = SparseArray<View>()

    private fun drawHeader(canvas: Canvas, top: Int, view: View) {
        /**
         * Header views are laid out at 0,0, so translating the canvas places them at the given
         * top.
         */
        canvas.withTranslation(0f, top.toFloat()) {
            view.draw(this)
        }
    }

    private fun drawBackground(
        canvas: Canvas,
        top: Int, right: Int
    ) {
        if (backgroundPaint != null) {
            canvas.withSave {
                // Fills from the header's unclamped top down to offset, across the header's width.
                // For example, top -20 with offset 30 covers y from -20 to 30.
                drawRect(
                    0.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    offset.toFloat(),
                    backgroundPaint
                )
            }
        }
    }

    private fun findHeaderId(position: Int): Int {
        // getChildAdapterPosition can return NO_POSITION (-1) for views being removed. Those
        // positions, and any at or past headerCount, get -1.
        return if (position in 0 until adapter.headerCount) {
            adapter.getHeaderId(position)
        } else {
            -1
        }
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        if (position < 0) {
            return null
        }

        var headerView = headerViewCache[position]

        if (headerView == null) {
            // The position argument here is a header id, passed to the adapter both to create and
            // to bind the holder.
            val viewHolder = adapter.createHeaderViewHolder(parent, position)
            adapter.bindHeaderViewHolder(viewHolder, position)

            headerView = viewHolder.itemView.apply {
                // Width comes from the parent's width less its horizontal padding, within what the
                // layout params allow. Height uses an UNSPECIFIED parent spec, so the header
                // measures to its content unless its params give an exact size.
                measure(
                    ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        parent.paddingLeft + parent.paddingRight,
                        layoutParams.width
                    ),
                    ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(
                            parent.height,
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        parent.paddingTop + parent.paddingBottom,
                        layoutParams.height
                    )
                )

                // Layout is needed so that height, right and draw() reflect the measured size;
                // without it the header has zero size.
                layout(0, 0, measuredWidth, measuredHeight)
            }
        }

        return headerView
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val currentHeaderId = findHeaderId(itemPosition)

        if (currentHeaderId >= 0) {
            // Example: items 0 to 2 under header 0 and item 3 under header 1 give item 3 a top
            // gap. Item 0 also gets one, because the id before it is -1.
            val headerId = findHeaderId(itemPosition - 1)

            if (currentHeaderId != headerId) {
                val header = getHeaderView(parent, currentHeaderId)

                // A missing header view leaves no gap.
                outRect.top = header?.height ?: 0
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if (parent.childCount > 0 && adapter.headerCount > 0) {
            // Built fresh on every draw from the children's current tops, so it follows scrolling.
            val visibleItemsInfo = parent.children.toList().map { HolderHeaderInfo(findHeaderId(parent.getChildAdapterPosition(it)), it.top) }

            visibleItemsInfo.forEachIndexed loop@{ index, itemInfo ->

                if (index > 0 && visibleItemsInfo[index - 1].headerId == itemInfo.headerId) {
                    // Only the first visible child of each header run draws a header; later
                    // children with the same id are skipped.
                    return@loop
                }

                val headerView = getHeaderView(parent, itemInfo.headerId)

                if (headerView == null) {
                    return@loop
                }

                val nextHeaderInfo = visibleItemsInfo.getOrNull(index + 1)
                // The next child's header view is null when its position has id -1, and that case
                // leads to the second branch.
                val nextHeaderView = nextHeaderInfo?.let { getHeaderView(parent, it.headerId) }

                when {
                    // The incoming header pushes this one up so that this header's bottom meets
                    // the next header's top. For example, offset 0, next item top 100, next header
                    // height 50 and this header height 60 give -10, so this header is drawn 10
                    // pixels above the pin.
                    nextHeaderView != null && nextHeaderInfo != null && itemInfo.headerId != nextHeaderInfo.headerId && (nextHeaderInfo.viewTop - nextHeaderView.height - headerView.height < offset) -> {
                        drawHeader(
                            canvas,
                            nextHeaderInfo.viewTop - nextHeaderView.height - headerView.height,
                            headerView
                        )
                    }

                    // The next child has no header of its own, so this header slides up against
                    // that child's top instead.
                    nextHeaderInfo != null && nextHeaderView == null && nextHeaderInfo.viewTop - headerView.height < offset -> {
                        drawHeader(
                            canvas,
                            nextHeaderInfo.viewTop - headerView.height,
                            headerView
                        )
                    }

                    else -> {
                        // This is the header's natural place, just above the child in the gap
                        // getItemOffsets left; coerceAtLeast stops it from scrolling above offset.
                        val headerTop = itemInfo.viewTop - headerView.height

                        drawHeader(canvas, headerTop.coerceAtLeast(offset), headerView)

                        if (headerTop < offset) {
                            // Paints the strip the header would have covered above the pin, only
                            // when a background color was given.
                            drawBackground(canvas, headerTop, headerView.right)
                        }
                    }
                }
            }
        }
    }
}
