/*
 * Renders one text-only poll answer as a card: bindOption sets the label, and after a vote the
 * owner calls reset, setSelectedOption, setWinningOption and animateProgress to show the result.
 * The result is a horizontal overlay whose width is the card width times the progress fraction, so
 * a progress of 1 fills the card. The overlay is either set at once or grown with a bounce while
 * the percent text fades in. When the card has no width yet, sizing is retried once after a short
 * delay.
 */
package com.solrilia.kitchenstories.feature.feed.ui.poll

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.util.view.setWidth
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ViewPollOptionTextOnlyBinding
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption
import com.google.android.material.card.MaterialCardView

internal class PollOptionTextOnlyView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet), PollOptionView {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card as soon
     * as it is constructed.
     */
    private val binding = ViewPollOptionTextOnlyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved on first use; getDimension returns pixels, which is why setWinningOption passes
     * COMPLEX_UNIT_PX.
     */
    private val resultPercentTextSizeWinning: Float by lazy { resources.getDimension(R.dimen.poll_option_text_only_result_text_size_winning) }
    private val resultPercentTextSizeLosing: Float by lazy { resources.getDimension(R.dimen.poll_option_text_only_result_text_size_losing) }

    override fun animateProgress(progress: Float, animate: Boolean) {
        binding.valueText.text = NumberHelper.formatPercent(progress)
        val fullWidth = width
        if (fullWidth <= 0) {
            // The width is read again inside the callback, 50 ms later; if layout still has not
            // happened by then, it is still zero and the overlay ends up zero wide.
            binding.resultOverlay.postDelayed({ setResultOverlay(width, progress, animate) }, 50) // Wait for the view to get a width

        } else {
            setResultOverlay(fullWidth, progress, animate)
        }
    }

    override fun bindOption(pollOption: PollOption) {
        binding.labelText.text = pollOption.text
    }

    override fun reset() {
        // Leaves the card inert once results are shown; clicks only work again after a caller sets
        // a new listener.
        setOnClickListener(null)
        isClickable = false
    }

    override fun setSelectedOption(selected: Boolean) {
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift
        // between selected and unselected cards.
        binding.imageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    override fun setWinningOption(winning: Boolean) {
        val textSize = if (winning) resultPercentTextSizeWinning else resultPercentTextSizeLosing
        binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setResultOverlay(fullWidth: Int, progress: Float, animate: Boolean) {
        // Truncates toward zero: a 403 px card at progress 0.35 gives 141.05, so the overlay is
        // 141 px wide.
        val overlayWidth = (fullWidth * progress).toInt()
        if (animate) {
            animateResultOverlay(overlayWidth)
        } else {
            binding.resultOverlay.setWidth(overlayWidth)
        }
    }

    private fun animateResultOverlay(width: Int) {
        // Always grows from zero, whatever width the overlay had before.
        val animator = ValueAnimator.ofInt(0, width)
        val duration = 1000L
        animator.duration = duration
        animator.interpolator = BounceInterpolator()
        animator.addUpdateListener {
            val overlay = binding.resultOverlay
            val value = it.animatedValue as Int
            overlay.setWidth(value)
        }
        animator.start()

        // The text starts hidden and fades in over the second half of the 1000 ms overlay
        // animation, with a 500 ms delay and 500 ms to full opacity; onAnimationEnd then pins
        // alpha at 1.
        binding.valueText.alpha = 0f
        val textAlphaAnimator = ObjectAnimator.ofFloat(binding.valueText, View.ALPHA, 1f)
        textAlphaAnimator.duration = duration / 2
        textAlphaAnimator.startDelay = duration / 2
        textAlphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.valueText.alpha = 1f
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        textAlphaAnimator.start()
    }
}
