/*
 * A banner overlay: its container slides in from the right by the measured width, and then the
 * label fades in. Each show() call also schedules the reverse 1600 ms later: the label fades out,
 * and then the container slides out and is hidden. The label's text size comes from an XML
 * attribute, falling back to a dimension resource.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewProductPlacementOverlayBinding

class ProductPlacementOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewProductPlacementOverlayBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Stored in pixels, because getDimension converts to px; it is applied with COMPLEX_UNIT_PX so
     * it is not scaled a second time.
     */
    private var textSize: Float
    /**
     * Taken from onMeasure and used as the slide distance; before the first measure it is 0, so
     * the slide moves nothing.
     */
    private var width: Int = 0
    private var height: Int = 0
    private val animationDuration = 400L
    private val fadeDuration = 200L

    init {
        textSize = context.obtainStyledAttributes(attrs, R.styleable.ProductPlacementOverlayView, 0, 0).run {
            val textSize = getDimension(
                R.styleable.ProductPlacementOverlayView_textSize,
                this@ProductPlacementOverlayView.resources.getDimension(R.dimen.product_placement_overlay_text_size)
            )
            recycle()
            textSize
        }
        binding.label.setTextSize(
            /* unit = */ TypedValue.COMPLEX_UNIT_PX,
            /* size = */ textSize
        )
    }

    /**
     * The label fades for 200 ms, then the container slides right for 400 ms, and then it is
     * hidden. fillAfter holds it at the end of the slide until then.
     */
    private fun animateOut() {
        val translateAnimation = TranslateAnimation(0f, width.toFloat(), 0f, 0f).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    binding.container.isVisible = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
            duration = fadeDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    binding.label.isInvisible = true
                    binding.container.startAnimation(translateAnimation)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        binding.label.startAnimation(fadeOutAnimation)
    }

    private fun animateIn() {
        // The container is made visible before sliding, so the slide-in can be seen.
        binding.container.isVisible = true
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = fadeDuration
        }
        // Starts one full width to the right and ends at its layout position after 400 ms; the
        // label fades in only after that.
        val translateAnimation = TranslateAnimation(width.toFloat(), 0f, 0f, 0f).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    binding.label.isVisible = true
                    binding.label.startAnimation(fadeInAnimation)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        binding.container.startAnimation(translateAnimation)
    }

    /**
     * The slide-in and fade take 600 ms and the exit starts at 1600 ms, so the label stays fully
     * shown for about 1000 ms.
     */
    fun show() {
        animateIn()
        postDelayed({ animateOut() }, 1600)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reads the size from the spec rather than the measured size chosen by super.
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
    }
}
