/*
 * Draws section headers over a list laid out by a LinearLayoutManager. An item whose header id
 * differs from the previous item's gets its header drawn just before it, and the first visible
 * item's header stays pinned at the start until the next section's header pushes it away. Header
 * views come from the StickyRecyclerHeadersAdapter and are measured and cached by header id.
 * getItemOffsets reserves room before each sticky item, and onDraw paints the headers into that
 * room and records their bounds. headerOffset acts as a minimum y for drawn headers.
 */
package com.solrilia.kitchenstories.feature.common.ui.stickylist

import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.collection.LongSparseArray

import kotlin.math.max

class StickyRecyclerHeadersDecoration<T : RecyclerView.ViewHolder>(private val adapter: StickyRecyclerHeadersAdapter<T>, private var headerOffset: Int) : RecyclerView.ItemDecoration() {

    /**
     * Measured header views keyed by header id, so items sharing an id share one view. Nothing in
     * this class removes entries.
     */
    private val headerViews = LongSparseArray<View>()

    /**
     * Bounds of the headers drawn in the latest onDraw, keyed by adapter position.
     */
    private val headerRects = SparseArray<Rect>()

    fun setHeaderOffset(value: Int) {
        headerOffset = value
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) children, such as views being removed, get no offset. Only the first
        // item of each header-id group gets room.
        pos.takeIf { it >= 0 && it.isStickyPosition() }?.run {
            val header = getHeaderView(parent, this)
            if (header != null) {
                // Vertical lists reserve the header height above the item, and horizontal ones
                // reserve its width to the left. The other sides keep what super set.
                if (getOrientation(parent) == RecyclerView.VERTICAL) {
                    outRect.top = header.height
                } else {
                    outRect.left = header.width
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val orientation = getOrientation(parent)
        headerRects.clear()
        // headerRects is cleared before this early return, so an empty list leaves no bounds from
        // an earlier frame.
        if (parent.childCount <= 0 || adapter.itemCount <= 0) return

        val firstChildPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
        // A negative header id means the first visible item has no header, so nothing is pinned.
        // Headers of later sticky children are still drawn by the loop below.
        if (firstChildPosition >= 0 && adapter.getItemId(firstChildPosition) >= 0) {
            val headerView = getHeaderView(parent, firstChildPosition)
            if (headerView != null) {
                // Find the first child that is not covered by the current sticky header
                val nextHeaderView = findHeaderChildView(lastPinnedPosition == firstChildPosition, parent)
                // The pinned header sits just before the first child but never before 0. A first
                // child at top 120 with a 48 px header gives y 72; once the child scrolls under, y
                // stays 0, and the headerOffset floor applies after that.
                var headerTranslateX = max(parent.getChildAt(0).left - headerView.width, 0)
                var headerTranslateY = max(parent.getChildAt(0).top - headerView.height, 0)
                if (headerTranslateY < headerOffset) {
                    headerTranslateY = headerOffset
                }
                // -1 when every child is covered by the pinned header or the first child has no
                // header id.
                val nextHeaderIndex = nextHeaderView?.run { parent.getChildAdapterPosition(this) } ?: -1
                var nextHeaderPinned = true
                // Only a child that starts a new header group can push the pinned header. Position
                // 0 is excluded by the > 0 check.
                if (nextHeaderIndex > 0 && nextHeaderIndex.isStickyPosition()) {
                    val nextHeader = getHeaderView(parent, nextHeaderIndex)
                    if (nextHeader != null) {
                        // Push the current header away when the next header reaches it
                        if (orientation == RecyclerView.VERTICAL && nextHeaderView!!.top - nextHeader.height - headerView.height < headerOffset) {
                            // Example with offset 0 and both headers 48 px tall: a next child at
                            // top 100 gives 100-48-48 = 4, so there is no push. At top 80 the
                            // value is -16, and the pinned header moves up by 16.
                            headerTranslateY += nextHeaderView.top - nextHeader.height - headerView.height - headerOffset
                        } else if (orientation == RecyclerView.HORIZONTAL && nextHeaderView!!.left - nextHeader.width - headerView.width < 0) {
                            headerTranslateX += nextHeaderView.left - nextHeader.width - headerView.width
                        }
                    }
                    // This is set whether or not a push happened, so any sticky next child skips
                    // the check below.
                    nextHeaderPinned = false
                }
                // With no sticky child following, the pinned header is drawn at y 0 when the
                // adapter reports the last visible item as a header, overriding the headerOffset
                // floor.
                if (nextHeaderIndex < 0 || nextHeaderPinned ) {
                    val lastChild = parent.getChildAt(parent.childCount - 1)
                    if (lastChild != null) {
                        val lastBottomPosition = parent.getChildAdapterPosition(lastChild)
                        if (adapter.isHeader(lastBottomPosition)) {
                            headerTranslateY = 0
                        }
                    }
                }
                // Draw the sticky header at its translated position
                canvas.save()
                canvas.translate(headerTranslateX.toFloat(), headerTranslateY.toFloat())
                headerView.draw(canvas)
                canvas.restore()
                headerRects.put(firstChildPosition, Rect(headerTranslateX, headerTranslateY, headerTranslateX + headerView.width, headerTranslateY + headerView.height))
            }
        }

        // Draw the headers of the remaining sticky children
        for (index in 1 until parent.childCount) {
            // Starts at index 1, because child 0's header was handled above as the pinned one.
            val childPosition = parent.getChildAdapterPosition(parent.getChildAt(index))
            if (childPosition.isStickyPosition()) {
                val headerDrawView = getHeaderView(parent, childPosition)
                if (headerDrawView != null) {
                    // A vertical header sits directly above its child and a horizontal one
                    // directly to its left, with the other axis at 0.
                    val translate: Pair<Int, Int> = if (orientation == RecyclerView.VERTICAL) {
                        val top = parent.getChildAt(index).top - headerDrawView.height
                        Pair(0, top)
                    } else {
                        val left = parent.getChildAt(index).left - headerDrawView.width
                        Pair(left, 0)
                    }
                    var (translateX, translateY) = translate
                    // This is the same floor as for the pinned header and applies in both
                    // orientations, so a header whose child is near the top is drawn at
                    // headerOffset.
                    if (translateY < headerOffset) {
                        translateY = headerOffset
                    }
                    // Draw the header for this child
                    canvas.save()
                    canvas.translate(translateX.toFloat(), translateY.toFloat())
                    headerDrawView.draw(canvas)
                    canvas.restore()
                    headerRects.put(childPosition, Rect(translateX, translateY, translateX + headerDrawView.width, translateY + headerDrawView.height))
                }
            }
        }
    }

    /**
     * Returns the first child whose start, minus its margin, lies beyond the header of child 0,
     * meaning the pinned header does not cover it. When isLastPinnedFirst is true, the vertical
     * threshold drops to 0 and child 0 is never returned. The horizontal branch ignores the flag.
     */
    private fun findHeaderChildView(isLastPinnedFirst: Boolean, parent: RecyclerView): View? {
        // No header id for child 0 means there is nothing pinned to compare against.
        val header = getHeaderView(parent, parent.getChildAdapterPosition(parent.getChildAt(0))) ?: return null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            if (getOrientation(parent) == RecyclerView.VERTICAL) {
                if (child.top - layoutParams.topMargin > (if (isLastPinnedFirst) 0 else header.height)) {
                    // This child isn't covered by the current sticky header.
                    if (!isLastPinnedFirst || i > 0) {
                        return child
                    }
                }
            } else {
                if (child.left - layoutParams.leftMargin > header.width) {
                    // This child isn't covered by the current sticky header.
                    return child
                }
            }
        }

        return null
    }

    private fun getOrientation(parent: RecyclerView): Int {
        // GridLayoutManager extends LinearLayoutManager and passes this check. Any other manager,
        // or none at all, throws on every call, including from getItemOffsets.
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation
        if (orientation == null) {
            throw IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.")
        }
        return orientation
    }

    private fun createHeaderView(parent: RecyclerView, position: Int): View {
        // The holder is not kept; only its itemView is returned and cached.
        val holder = adapter.onCreateViewHolder(parent, position)
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Returns the measured header view for the header id of the given position,
     * or null if the position has no header id.
     */
    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        val headerId = adapter.getItemId(position)
        if (headerId < 0) {
            return null
        }

        // A cached view is reused for its id, so it is bound only once, when it is first created
        // for that id.
        var header: View? = headerViews.get(headerId)
        header ?: run {
            header = createHeaderView(parent, position)
        }
        // if needed make the header view has layoutParams
        if (header!!.layoutParams == null) {
            header!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // horizontal is true for a VERTICAL list. In that case the header takes exactly the parent
        // width and an unconstrained height; a horizontal list gets the reverse.
        val horizontal = getOrientation(parent) == RecyclerView.VERTICAL
        val widthSpec: Int
        val heightSpec: Int
        if (horizontal) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED)
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
        }

        // getChildMeasureSpec subtracts the parent padding and applies the header's own layout
        // params. WRAP_CONTENT on an EXACTLY axis becomes AT_MOST the remaining size, and on an
        // UNSPECIFIED axis it stays UNSPECIFIED.
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight,
            header!!.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom,
            header!!.layoutParams.height
        )
        // The header is measured and laid out at 0,0 on every lookup, so its size follows the
        // parent's current size. onDraw positions it by translating the canvas.
        header!!.measure(childWidth, childHeight)
        header!!.layout(0, 0, header!!.measuredWidth, header!!.measuredHeight)
        headerViews.put(headerId, header!!)

        return header
    }

    /**
     * True for the first position with a header id, and for any later in-range position whose
     * non-negative id differs from the previous item's. For example, ids 5,5,7 make positions 0
     * and 2 sticky. findFirstHeaderPosition rescans the adapter on every call.
     */
    private fun Int.isStickyPosition(): Boolean {
        val firstHeaderPosition = findFirstHeaderPosition()
        return if (this >= 0 && firstHeaderPosition == this) {
            true
        } else
            this > 0 && this < adapter.itemCount && adapter.getItemId(this) >= 0 && adapter.getItemId(this) != adapter.getItemId(this - 1)
    }

    /**
     * Scans from position 0 for the first item whose header id equals Int.MAX_VALUE and returns
     * the position before it, which is -1 if that item is item 0. If no item matches, it returns
     * itemCount.
     */
    private val lastPinnedPosition: Int
        get() {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                if (adapter.getItemId(i) == Int.MAX_VALUE.toLong()) {
                    return i - 1
                }
            }
            return adapter.itemCount
        }

    /**
     * First position with a non-negative header id, or NO_POSITION when there is none or the
     * adapter is empty.
     */
    private fun findFirstHeaderPosition(): Int {
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            if (adapter.getItemId(i) >= 0) {
                return i
            }
        }

        return RecyclerView.NO_POSITION
    }
}
