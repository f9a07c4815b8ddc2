/*
 * Shows a text tooltip anchored to a view, optionally over a dark underlay added to the activity's
 * decor view that highlights the anchor. Without scroll observation, setTooltipVisible shows or
 * dismisses it at once. With it, setTooltipVisible only records the wish in shouldShow, and
 * onScrollChanged shows the tooltip while the anchor is mostly visible and below the status bar,
 * and dismisses it otherwise. The tooltip and underlay fields are shared state: showTooltip fills
 * them, and dismissTooltip, hide and the library's close callback clear them. Library callbacks
 * are passed on to the optional listener.
 */
package com.solrilia.kitchenstories.feature.common.util.view.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.fadeOutAndHide
import com.solrilia.kitchenstories.feature.common.util.view.findActivity
import com.solrilia.kitchenstories.feature.common.util.view.isMostlyVisible
import com.solrilia.kitchenstories.feature.common.util.view.observeScrollOffset
import it.sephiroth.android.library.tooltip.Tooltip

class KSTooltipManager(
    messageRes: Int,
    private val alignment: Tooltip.Gravity,
    private val anchorView: View,
    private val observeScroll: Boolean = false,
    private val showUnderlay: Boolean = false,
    private val listener: Tooltip.Callback? = null
) : ViewTreeObserver.OnScrollChangedListener, Tooltip.Callback {

    private val context: Context = anchorView.context
    /**
     * Lazy because only onScrollChanged reads it, and only for TOP alignment.
     */
    private val offsetTop by lazy { context.resources.getDimensionPixelSize(R.dimen.M) }
    private val message = context.getString(messageRes)
    private val typeface = ResourcesCompat.getFont(context, R.font.c)
    private val tooltipColor = ContextCompat.getColor(context, R.color.g)
    private val scrollThreshold = 50
    private val animationDuration = 250

    private var tooltip: Tooltip.TooltipView? = null
    private var underlay: TooltipUnderlay? = null
    /**
     * Last value given to setTooltipVisible; read by onScrollChanged to decide whether to show.
     */
    private var shouldShow: Boolean = false
    /**
     * Kept current by the observeScrollOffset callback and added to the top offset in
     * onScrollChanged.
     */
    private var scrollOffset: Int = 0

    init {
        if (observeScroll) {
            anchorView.viewTreeObserver.addOnScrollChangedListener(this)
        }
        anchorView.observeScrollOffset {
            scrollOffset = it
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun dismissUnderlayView(animate: Boolean = true) {
        // Detaches the underlay from its parent, after the fade ends or at once when not
        // animating.
        val finishAction: (View) -> Unit = { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        if (animate) {
            underlay?.fadeOutAndHide(animationDuration, finishAction)
        } else {
            underlay?.visibility = View.GONE
            underlay?.let(finishAction)
        }
        // The field is cleared at once even while the fade runs, because the fade gets the view it
        // finishes with through finishAction.
        underlay?.setOnTouchListener(null)
        underlay?.highlightedView = null
        underlay = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showTooltip() {
        if (showUnderlay) {
            // Full-size underlay on the decor view; any touch on it dismisses the tooltip and
            // consumes the event. If no activity is found, the underlay is built but never added.
            underlay = TooltipUnderlay(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                highlightedView = anchorView
                setOnTouchListener { _, _ ->
                    dismissTooltip()
                    true
                }
                (context.findActivity()?.window?.decorView as? ViewGroup)?.addView(this)
            }
        }
        val tooltipBuilder = Tooltip.Builder()
            .anchor(anchorView, alignment)
            .text(message)
            .withArrow(true)
            .withOverlay(false)
            .maxWidth(context.resources.getDimensionPixelSize(R.dimen.L))
            .closePolicy(Tooltip.ClosePolicy.TOUCH_INSIDE_CONSUME, 0L)
            .showDelay(0L)
            .typeface(typeface)
            .withCallback(this)

        tooltip = Tooltip.make(context, tooltipBuilder.build())
        tooltip?.show()
        tooltip?.setTextColor(tooltipColor)
        (tooltip as ViewGroup).apply {
            if (ViewCompat.isAttachedToWindow(this)) {
                ViewHelper.fadeIn(animationDuration, get(0))
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        ViewHelper.fadeIn(animationDuration, get(0))
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
    }

    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
        listener?.onTooltipShown(tooltipView)
    }

    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        listener?.onTooltipHidden(tooltipView)
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
        listener?.onTooltipFailed(tooltipView)
    }

    override fun onTooltipClose(tooltipView: Tooltip.TooltipView, byUser: Boolean, fromTimeout: Boolean) {
        listener?.onTooltipClose(tooltipView, byUser, fromTimeout)
        // Fades out the underlay and clears the tooltip reference, so a later scroll event can
        // show a new tooltip.
        dismissUnderlayView()
        tooltip = null
    }

    /**
     * Removes the underlay and the tooltip without animation and drops the tooltip reference.
     */
    fun hide() {
        dismissUnderlayView(false)
        tooltip?.hide()
        tooltip = null
    }

    /**
     * Fades the first child out in half the duration (250 / 2 = 125 ms), then hides the tooltip.
     * With no child, nothing is animated or hidden, but the reference and underlay are still
     * cleared.
     */
    fun dismissTooltip() {
        (tooltip as? ViewGroup)?.apply {
            try {
                val targetView = get(0)
                targetView.fadeOutAndHide(animationDuration / 2) {
                    (this as? Tooltip.TooltipView)?.hide()
                }
            } catch (ex: IndexOutOfBoundsException) {
                return@apply
            }
        }
        tooltip = null
        dismissUnderlayView()
    }

    /**
     * With observeScroll set, nothing changes until the next scroll event.
     */
    fun setTooltipVisible(visible: Boolean) {
        shouldShow = visible
        if (!observeScroll) {
            if (visible) {
                showTooltip()
            } else {
                dismissTooltip()
            }
        }
    }

    override fun onScrollChanged() {
        // Only TOP alignment needs room above the anchor. For example, with a scrollOffset of 40
        // the offset is offsetTop + 40; any other gravity uses 0.
        val extraOffset = if (alignment == Tooltip.Gravity.TOP) {
            offsetTop + scrollOffset
        } else {
            0
        }
        if (shouldShow && anchorView.isMostlyVisible(scrollThreshold) && ViewHelper.isViewBelowStatusBar(anchorView, extraOffset)) {
            // Scroll events fire repeatedly, so this check keeps a second tooltip from being made
            // while one is shown.
            if (tooltip == null) {
                showTooltip()
            }
        } else {
            dismissTooltip()
        }
    }
}
