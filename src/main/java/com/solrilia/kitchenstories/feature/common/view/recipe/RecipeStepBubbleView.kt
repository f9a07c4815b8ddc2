/*
 * Shows a clickable arrow icon that forwards taps to onBubbleClicked and carries a tooltip. The
 * tooltip manager listens for scroll changes on this view's tree only while the view is attached:
 * init unhooks the manager from the arrow's tree, onAttachedToWindow registers it, and
 * onDetachedFromWindow removes it again. setType swaps the arrow icon between two lazily loaded
 * drawables.
 */
package com.solrilia.kitchenstories.feature.common.view.recipe

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewRecipeStepBubbleBinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeStepBubbleType
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.tooltip.KSTooltipManager
import it.sephiroth.android.library.tooltip.Tooltip

class RecipeStepBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecipeStepBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read at click time, so it can be assigned or replaced after construction; while it is null a
     * tap does nothing.
     */
    var onBubbleClicked: (() -> Unit)? = null

    private val standardBubbleIcon: Drawable by lazy {
        ViewHelper.getVectorDrawable(context, R.drawable.e)
    }
    private val videoBubbleIcon: Drawable by lazy {
        ViewHelper.getVectorDrawable(context, R.drawable.f)
    }

    private var tooltipManager: KSTooltipManager? = KSTooltipManager(R.string.e0, Tooltip.Gravity.TOP, binding.arrow, true)

    init {
        binding.arrow.setOnClickListener {
            onBubbleClicked?.invoke()
        }
        // The manager adds itself to the arrow's tree. Attach and detach below own that listener
        // instead, so no copy stays on the window's tree once the bubble is detached.
        binding.arrow.viewTreeObserver.removeOnScrollChangedListener(tooltipManager)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(tooltipManager)
    }

    /**
     * Undoes the registration made in onAttachedToWindow, so each attach and detach cycle adds and
     * removes one listener.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(tooltipManager)
        super.onDetachedFromWindow()
    }

    fun hideTooltip() {
        tooltipManager?.dismissTooltip()
    }

    fun setTooltipEnabled(shouldShow: Boolean) {
        tooltipManager?.setTooltipVisible(shouldShow)
    }

    /**
     * Any other enum value falls to else and leaves the current icon unchanged; each icon is
     * loaded on first use and reused afterwards.
     */
    fun setType(type: RecipeStepBubbleType) = when (type) {
        RecipeStepBubbleType.STANDARD -> {
            binding.arrow.setImageDrawable(standardBubbleIcon)
        }
        RecipeStepBubbleType.VIDEO -> {
            binding.arrow.setImageDrawable(videoBubbleIcon)
        }
        else -> Unit
    }
}
