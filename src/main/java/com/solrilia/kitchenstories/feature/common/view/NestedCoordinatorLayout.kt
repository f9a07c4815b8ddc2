/*
 * Acts as a nested scrolling parent for its own children and, at the same time, as a nested
 * scrolling child that passes each scroll and fling it receives on to its own outer parent. Every
 * onNested callback first lets the CoordinatorLayout and its behaviors handle the event, then
 * forwards the event, or the part left over, through nestedScrollingHelper. The helper tracks
 * whether an outer parent has accepted a scroll. A start call must succeed before its dispatches
 * reach anyone, and a stop call ends that link.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), NestedScrollingChild {

    private val nestedScrollingHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    init {
        // The helper is created on the line above, so this call, which goes to the override that
        // writes the helper's flag, finds it ready. The helper's dispatch calls do nothing while
        // the flag is off.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun hasNestedScrollingParent(): Boolean = nestedScrollingHelper.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingHelper.isNestedScrollingEnabled

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // The outer parent receives the same consumed and unconsumed amounts that reached this
        // view, with null since no window offset is tracked.
        nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        val startNestedScroll = super.onStartNestedScroll(child, target, nestedScrollAxes, type)
        // The helper call sits left of || so the outer parent is started even when the behaviors
        // decline. The scroll is accepted if either side takes it.
        return nestedScrollingHelper.startNestedScroll(nestedScrollAxes, type) || startNestedScroll
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        nestedScrollingHelper.stopNestedScroll(type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val internalConsumedParent = intArrayOf(0, 0)
        val internalConsumedChild = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, internalConsumedParent, type)
        // For dy 30, if the behaviors consume 10 the outer parent is offered 20; if it takes 5,
        // the child is told 15 was consumed in total.
        nestedScrollingHelper.dispatchNestedPreScroll(dx - internalConsumedParent[0], dy - internalConsumedParent[1], internalConsumedChild, null, type)
        consumed[0] = internalConsumedChild[0] + internalConsumedParent[0]
        consumed[1] = internalConsumedChild[1] + internalConsumedParent[1]
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val onNestedFling = super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed) || onNestedFling
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val onNestedPreFling = super.onNestedPreFling(target, velocityX, velocityY)
        return dispatchNestedPreFling(velocityX, velocityY) || onNestedPreFling
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        // The mask passes on only the vertical axis, so a purely horizontal scroll starts the
        // helper with no axes.
        startNestedScroll(axes and ViewCompat.SCROLL_AXIS_VERTICAL)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean = nestedScrollingHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = nestedScrollingHelper.stopNestedScroll()

}
