/*
 * Draws a row of six step segments that fill or empty to show progress. The init block builds the
 * segments and keeps the view found inside each container. setStep compares the requested step
 * with currentStep and passes the range between them to fillSteps or emptySteps. These either set
 * widths at once or chain one width animator per segment, and the animated path uses stepBarWidth,
 * which is captured from the first container after its first layout.
 */
package com.solrilia.kitchenstories.feature.ugc.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt
import com.solrilia.kitchenstories.feature.ugc.R

class UgcStepBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the views looked up by id in each of the six containers, indexed by step. Index 0
     * starts filled, and setStep with steps of 0 or more never empties it.
     */
    private val stepBarViews: List<View>
    /**
     * Holds the pixel width of one full segment and stays 0 until the posted capture runs, so
     * earlier animations run from 0 to 0.
     */
    private var stepBarWidth = 0
    private var currentStep = 0

    init {
        val iconSpace = resources.getDimensionPixelSize(R.dimen.i)
        stepBarViews = (0..5).map { index ->
            val stepContainer = inflateLayout(R.layout.Q)
            // Every container except the last gets a right margin, so spacing appears only between
            // segments.
            if (index < 5) with(stepContainer.layoutParams as MarginLayoutParams) {
                setMargins(leftMargin, topMargin, iconSpace, bottomMargin)
            }
            this@UgcStepBar.addView(stepContainer)
            stepContainer.findViewById<View>(R.id.k)!!.apply {
                if (index == 0) {
                    // A view's width is only known after layout, so it is read in a posted
                    // runnable rather than here.
                    stepContainer.post { captureStepWidth(stepContainer) }
                    ViewExtensionsKt.setWidth(this, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    private fun fillSteps(firstFilledIndex: Int, lastFilledIndex: Int, animate: Boolean) {
        // Grows the indices after firstFilledIndex up to lastFilledIndex. For example, going from
        // step 1 to 4 grows segments 2, 3 and 4 in that order. Each takes STEP_DURATION, because
        // AnimatorSet applies its duration to every child.
        if (animate) {
            ((firstFilledIndex + 1)..lastFilledIndex).map { createWidthAnimator(it, true) }
                    .also { animatorList ->
                        val stepFillAnimation = AnimatorSet()
                        stepFillAnimation.run {
                            duration = STEP_DURATION
                            playSequentially(animatorList)
                            start()
                        }
                    }
        } else for (index in (firstFilledIndex + 1)..lastFilledIndex) {
            ViewExtensionsKt.setWidth(stepBarViews[index], ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun createWidthAnimator(index: Int, expand: Boolean) =
            ValueAnimator.ofInt(
                    if (expand) 0 else stepBarWidth,
                    if (expand) stepBarWidth else 0
            ).apply {
                addUpdateListener { updateStepWidth(index, it) }
            }

    private fun updateStepWidth(index: Int, animation: ValueAnimator) {
        val stepBar = stepBarViews[index]
        ViewExtensionsKt.setWidth(stepBar, animation.animatedValue as Int)
    }

    private fun captureStepWidth(stepView: View) {
        stepBarWidth = stepView.width
    }

    private fun emptySteps(firstFilledIndex: Int, lastFilledIndex: Int, animate: Boolean) {
        // Shrinks segments in reverse order, from the old step down to one above the new step. For
        // example, going from 4 to 1 empties segments 4, 3 and then 2.
        if (animate) {
            (firstFilledIndex downTo (lastFilledIndex + 1)).map { createWidthAnimator(it, false) }
                    .also { animatorList ->
                        val stepFillAnimation = AnimatorSet()
                        stepFillAnimation.run {
                            duration = STEP_DURATION
                            playSequentially(animatorList)
                            start()
                        }
                    }
        } else for (index in firstFilledIndex downTo (lastFilledIndex + 1)) {
            ViewExtensionsKt.setWidth(stepBarViews[index], 0)
        }
    }


    /**
     * step must lie within 0..5, since it indexes stepBarViews. An equal step changes nothing but
     * is still stored.
     */
    fun setStep(step: Int, animate: Boolean = true) {
        val previousStep = currentStep
        when {
            step > previousStep -> fillSteps(previousStep, step, animate)
            step < previousStep -> emptySteps(previousStep, step, animate)
        }
        currentStep = step
    }

    companion object {
        private const val STEP_DURATION = 300L
    }
}
