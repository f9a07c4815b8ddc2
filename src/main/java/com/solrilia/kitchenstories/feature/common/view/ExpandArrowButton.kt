/*
 * Displays an arrow button that flips about its horizontal axis between 0 and 180 degrees to show
 * an expanded or collapsed state. The change is either animated over 300 ms or applied at once.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.solrilia.kitchenstories.feature.common.databinding.ViewExpandArrowButtonBinding

class ExpandArrowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewExpandArrowButtonBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        // A larger camera distance limits the perspective stretching the view shows while rotating
        // around the X axis.
        binding.expandButton.cameraDistance = 5000f
    }

    fun setExpanded(isExpanded: Boolean, animate: Boolean = true) {
        val expandedRotation = if (isExpanded) ROTATION_EXPANDED.toFloat() else ROTATION_COLLAPSED.toFloat()
        if (animate) {
            // Starting from the current rotationX lets a flip requested mid-animation continue
            // from the present angle instead of jumping.
            ObjectAnimator.ofFloat(binding.expandButton, ROTATION_X_ANIMATION, binding.expandButton.rotationX, expandedRotation).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = ANIMATION_DURATION
            }.start()
        } else {
            binding.expandButton.rotationX = expandedRotation
        }
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Clicks are received by the inner button rather than by this frame.
        binding.expandButton.setOnClickListener(clickListener)
    }

    private companion object {
        const val ROTATION_EXPANDED = 180
        const val ROTATION_COLLAPSED = 0
        const val ROTATION_X_ANIMATION = "rotationX"
        const val ANIMATION_DURATION = 300L
    }
}
