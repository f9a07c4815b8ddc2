package com.solrilia.kitchenstories.feature.common.util.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Shows and hides a view through an animator that moves it into place: showing plays the
 * animator, hiding plays it back and then sets the view GONE. A change to the visibility the view
 * already has plays nothing. The animation stops when the lifecycle is destroyed.
 */
class ViewVisibilityAnimationDispatcher(
    private val view: View,
    private val animator: ObjectAnimator,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    private var visible = view.visibility == View.VISIBLE

    init {
        lifecycle.addObserver(this)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!visible) view.visibility = View.GONE
            }
        })
    }

    fun setVisible(visible: Boolean) {
        if (visible == this.visible) return
        this.visible = visible
        if (visible) {
            view.visibility = View.VISIBLE
            animator.start()
        } else {
            animator.reverse()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        animator.cancel()
        owner.lifecycle.removeObserver(this)
    }
}
