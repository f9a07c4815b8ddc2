/*
 * Renders one poll answer that has an image, following the same result sequence as the text-only
 * card but with a vertical overlay whose height is the image height times the progress fraction.
 * Binding loads the image and title only when the given option differs from the last one bound, so
 * showing the same option again does not reload the picture. If the image has no height yet,
 * sizing waits for the overlay's next layout pass. The exception is an overlay that is already
 * laid out with no layout pending: there sizing runs at once with the image height as it then
 * stands.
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
import androidx.core.view.ViewCompat
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.util.view.setHeight
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ViewPollOptionWithImageBinding
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption
import com.google.android.material.card.MaterialCardView

internal class PollOptionWithImageView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet), PollOptionView {

    /**
     * Last option bound, compared by equals in bindOption; it is null until the first bind, so the
     * first call always loads the image and title.
     */
    private var currentOption: PollOption? = null
    private val binding = ViewPollOptionWithImageBinding.inflate(LayoutInflater.from(context), this, true)

    private val resultPercentTextSizeWinning: Float by lazy { resources.getDimension(R.dimen.poll_option_with_image_result_text_size_winning) }
    private val resultPercentTextSizeLosing: Float by lazy { resources.getDimension(R.dimen.poll_option_with_image_result_text_size_losing) }

    override fun animateProgress(progress: Float, animate: Boolean) {
        binding.valueText.text = NumberHelper.formatPercent(progress)
        // The image, not this card, sets the full scale, so the overlay tracks the picture's
        // height.
        val fullHeight = binding.pollOptionImage.height
        if (fullHeight <= 0) {
            with(binding.resultOverlay) {
                // An overlay that is already laid out with nothing pending may get no further
                // layout change, so waiting for one could leave the overlay unsized.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    setResultOverlay(binding.pollOptionImage.height, progress, animate)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removed before sizing so the listener runs once; later layout
                            // changes do not restart the animation.
                            view.removeOnLayoutChangeListener(this)
                            setResultOverlay(binding.pollOptionImage.height, progress, animate)
                        }
                    })
                }
            }
        } else {
            setResultOverlay(fullHeight, progress, animate)
        }
    }

    override fun bindOption(pollOption: PollOption) {
        if (currentOption != pollOption) {
            // Only rebind when the option has changed
            currentOption = pollOption
            binding.pollOptionImage.loadImage(pollOption.image)

            binding.titleText.text = pollOption.text
        }
    }

    override fun reset() {
        setOnClickListener(null)
        isClickable = false
    }

    override fun setSelectedOption(selected: Boolean) {
        binding.imageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    override fun setWinningOption(winning: Boolean) {
        val textSize = if (winning) resultPercentTextSizeWinning else resultPercentTextSizeLosing
        binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setResultOverlay(fullHeight: Int, progress: Float, animate: Boolean) {
        // For example, a 240 px image at progress 0.5 gives a 120 px overlay; any fractional part
        // of the product is dropped.
        val overlayHeight = (fullHeight * progress).toInt()
        if (animate) {
            animateResultOverlay(overlayHeight)
        } else {
            // Without animation the final height is applied in one step, and the percent text
            // keeps its current alpha.
            binding.resultOverlay.setHeight(overlayHeight)
        }
    }

    private fun animateResultOverlay(height: Int) {
        val animator = ValueAnimator.ofInt(0, height)
        val duration = 1000L
        animator.duration = duration
        animator.interpolator = BounceInterpolator()
        animator.addUpdateListener {
            val overlay = binding.resultOverlay
            val value = it.animatedValue as Int
            overlay.setHeight(value)
        }
        animator.start()

        // Same timing as the text-only card: the text is hidden, then fades in over the last 500
        // ms of the 1000 ms bounce, and onAnimationEnd forces full opacity.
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
