/*
 * Shows a styled text tooltip beside an anchor view and hides it again as the user scrolls. The
 * constructor registers the manager as a scroll listener and records the anchor's scroll offset.
 * Each scroll event then checks whether the tooltip is enabled and the anchor is mostly visible
 * and below the status bar, and it shows or hides the tooltip to match. setEnabled only takes
 * effect at the next scroll event.
 */
package com.solrilia.kitchenstories.feature.common.util.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import com.solrilia.kitchenstories.feature.common.R

import it.sephiroth.android.library.tooltip.Tooltip

import androidx.core.content.res.ResourcesCompat

class KSTooltipManager(messageRes: Int, private val alignment: Tooltip.Gravity, private val anchorView: View, private val dismissListener: Tooltip.Callback? = null) : ViewTreeObserver.OnScrollChangedListener {
    private val visibleThreshold = 50
    private val animationDuration = 250
    private val context = anchorView.context
    private val offsetTop by lazy { context.resources.getDimensionPixelSize(R.dimen.tooltip_offset_top) }
    private val message = context.getString(messageRes)
    private val typeface = ResourcesCompat.getFont(context, R.font.tooltip_font)
    private val color = ContextCompat.getColor(context, R.color.tooltip_color)
    private var scrollOffset: Int = 0
    private var tooltip: Tooltip.TooltipView? = null
    private var enabled: Boolean = false

    init {
        anchorView.viewTreeObserver.addOnScrollChangedListener(this)
        // The callback keeps scrollOffset current; onScrollChanged reads it only for TOP
        // alignment.
        anchorView.observeScrollOffset { scrollOffset = it }
    }

    private fun show() {
        val builder = Tooltip.Builder()
        builder.anchor(anchorView, alignment)
        builder.text(message)
        builder.withArrow(true)
        builder.withOverlay(false)
        builder.closePolicy(Tooltip.ClosePolicy.TOUCH_INSIDE_CONSUME, 0)
        builder.showDelay(0)
        builder.typeface(typeface)
        dismissListener?.let { builder.withCallback(it) }
        builder.build()
        tooltip = Tooltip.make(context, builder)
        tooltip?.show()
        tooltip?.setTextColor(color)

        // The cast assumes the TooltipView is a ViewGroup; its first child fades in over 250 ms.
        ViewHelper.fadeIn(animationDuration, (tooltip as ViewGroup).getChildAt(0))
    }

    fun hide() {
        (tooltip as? ViewGroup)?.let {
            // Fades out in half the show time: 250 / 2 = 125, then detaches the tooltip.
            it.getChildAt(0).fadeOutAndHide(animationDuration / 2) { _ -> (it as Tooltip.TooltipView).hide() }
        }
        // Cleared at once, so a later qualifying scroll can build a new tooltip while the old one
        // is still fading out.
        tooltip = null
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onScrollChanged() {
        // With TOP alignment, offsetTop 20 and scrollOffset 10 give 30 for the status-bar check;
        // any other alignment uses 0.
        val offset = if (alignment == Tooltip.Gravity.TOP) offsetTop + scrollOffset else 0
        if (enabled && anchorView.isMostlyVisible(visibleThreshold) && ViewHelper.isViewBelowStatusBar(anchorView, offset)) {
            // Skips showing when a tooltip already exists, so repeated scroll events do not stack
            // tooltips.
            if (tooltip == null)
                show()
        } else {
            hide()
        }
    }
}
