/*
 * Draws a three-segment survey progress bar by widening or narrowing the highlight child of each
 * segment. The init block builds the segments, keeps their highlight views in stepBarViews and
 * leaves the first one filled. setStep compares the new step with currentStep and passes the range
 * to fillSteps or unfillSteps. Those either set widths at once or chain one width animation per
 * segment.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.common.util.view.setWidth as updateWidth
import com.solrilia.kitchenstories.feature.personalisation.R

class SurveyNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Index of the last filled segment. The valid range is 0 to 2, since stepBarViews holds three
     * entries and any other step indexes past the list.
     */
    private var currentStep = 0
    private val stepBarViews: List<View>
    /**
     * Pixel width of a full segment, read from the first segment. It stays 0 until the posted
     * capture runs after layout, and it is the end width of every grow animation.
     */
    private var filledBarWidth = 0
    private var runningAnimation: AnimatorSet? = null

    init {
        val stepBarSpacing = resources.getDimensionPixelSize(R.dimen.a)

        stepBarViews = mutableListOf<View>().apply {
            repeat(3) {
                val stepView = inflateLayout(R.layout.h)
                // Only the first two segments get a right margin, so the gaps fall between
                // segments and not after the last one.
                if (it < 2) {
                    val spacingLp = (stepView.layoutParams as ViewGroup.MarginLayoutParams)
                    spacingLp.setMargins(spacingLp.leftMargin, spacingLp.topMargin, stepBarSpacing, spacingLp.bottomMargin)
                }
                addView(stepView)

                val highlightView = stepView.findViewById<View>(R.id.c)!!
                if (it == 0) {
                    stepView.post {
                        captureFilledWidth(stepView)
                    }
                    // Segment 0 starts filled. unfillSteps stops at to + 1, so for any step of 0
                    // or more this one is never emptied.
                    highlightView.updateWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                }
                add(highlightView)
            }
        }
    }

    private fun captureFilledWidth(stepBarView: View) {
        filledBarWidth = stepBarView.width
    }

    fun setStep(step: Int, animate: Boolean = true) {
        // end() jumps the previous set to its final widths, so the new fill or unfill starts from
        // a settled bar.
        runningAnimation?.end()
        if (step > currentStep) {
            fillSteps(currentStep, step, animate)
        } else if (step < currentStep) {
            unfillSteps(currentStep, step, animate)
        }
        currentStep = step
    }

    private fun fillSteps(from: Int, to: Int, animate: Boolean) {
        if (animate) {
            val progressAnimations = mutableListOf<Animator>()
            // Fills the segments after the current one up to the target. For example, moving from
            // 0 to 2 animates index 1 and then 2. The 300 ms duration applies to each animator, so
            // the move takes 600 ms.
            for (i in from + 1..to) {
                progressAnimations.add(createStepAnimator(i, animate = true))
            }
            runningAnimation = AnimatorSet().apply {
                duration = 300L
                playSequentially(progressAnimations)
                start()
            }
        } else {
            for (i in from + 1..to) {
                stepBarViews[i].updateWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * The animate flag chooses the direction. true grows the width from 0 to filledBarWidth, and
     * false shrinks it from filledBarWidth to 0.
     */
    private fun createStepAnimator(stepIndex: Int, animate: Boolean) = ValueAnimator.ofInt(
        if (animate) 0 else filledBarWidth,
        if (animate) filledBarWidth else 0
    ).apply {
        addUpdateListener { updateStepWidth(stepIndex, it) }
    }

    private fun updateStepWidth(stepIndex: Int, animator: ValueAnimator) {
        val stepBarView = stepBarViews[stepIndex]
        stepBarView.updateWidth(animator.animatedValue as Int)
    }

    private fun unfillSteps(from: Int, to: Int, animate: Boolean) {
        if (animate) {
            val progressAnimations = mutableListOf<Animator>()
            // Empties segments from the current one down to one above the target. For example, 2
            // to 0 shrinks index 2 and then 1.
            for (i in from downTo to + 1) {
                progressAnimations.add(createStepAnimator(i, animate = false))
            }
            runningAnimation = AnimatorSet().apply {
                duration = 300L
                playSequentially(progressAnimations)
                start()
            }
        } else {
            for (i in from downTo to + 1) {
                stepBarViews[i].updateWidth(0)
            }
        }
    }
}
