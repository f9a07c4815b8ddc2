/*
 * Base view holder for list rows that are deleted by swiping; subclasses supply the content view,
 * a delete callback, the swiped item and an optional background view. While a row is dragged,
 * updateGravityForSwipe anchors its content to the side it moves toward. animateSwipeOut slides
 * the row off to the left and then calls the delete callback, and animateSwipeIn slides a row back
 * in from the left.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSwipeToDeleteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun getContentView(): View
    abstract fun getOnSwipeDeleted(): () -> Unit
    abstract fun getSwipeItem(): Any?
    abstract fun getSwipeBackgroundView(): View?

    fun updateGravityForSwipe(dX: Float) {
        val contentView = getContentView()
        // The content's parent must be a FrameLayout, because its layout params are cast to
        // FrameLayout.LayoutParams; assigning them back below makes the new gravity take effect.
        val params = getContentView().layoutParams as FrameLayout.LayoutParams
        // anchor the content to the side the item is swiped towards
        if (dX < 0) {
            // A leftward drag such as dX = -40 clears START and sets END, leaving vertical gravity
            // bits unchanged; a dX of zero takes the else branch.
            params.gravity = (params.gravity and Gravity.START.inv()) or Gravity.END
        } else {
            params.gravity = (params.gravity and Gravity.END.inv()) or Gravity.START
        }
        contentView.layoutParams = params
    }

    fun animateSwipeOut() {

        // Animates from the current x to one full row width past the left edge, so the row ends
        // fully out of view.
        val animate = ObjectAnimator.ofFloat(
            itemView,
            View.TRANSLATION_X,
            itemView.x,
            -itemView.width.toFloat()
        )
        animate.startDelay = 200
        animate.duration = 300
        animate.interpolator = AccelerateInterpolator(2f)
        animate.addListener(object : Animator.AnimatorListener {
            // The delete callback runs before the row is hidden and its translation reset to 0, so
            // the holder is not left offset when it is reused.
            override fun onAnimationEnd(animator: Animator) {
                getOnSwipeDeleted().invoke()
                itemView.visibility = View.INVISIBLE
                itemView.translationX = 0f
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        animate.start()

    }

    fun animateSwipeIn() {
        // The row is hidden and placed off to the left before the 300 ms start delay, so it does
        // not flash at its resting place; onAnimationStart shows it only when the slide begins.
        itemView.visibility = View.INVISIBLE
        itemView.translationX =  -itemView.width.toFloat()
        val animate = ObjectAnimator.ofFloat(
            itemView,
            View.TRANSLATION_X,
            -itemView.width.toFloat(),
            0f
        )
        animate.startDelay = 300
        animate.duration = 400
        animate.interpolator = DecelerateInterpolator(2f)
        animate.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {
                itemView.visibility = View.VISIBLE
            }
        })
        animate.start()
    }
}
