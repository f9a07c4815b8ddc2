/*
 * Adds lambda-based listener helpers to Animator. doOnStart and doOnEnd pass a single lambda to
 * addListener, which builds one AnimatorListener that forwards each callback to its matching
 * lambda and skips null ones. addListener registers that listener on the animator and returns it
 * so a caller can remove it later.
 */
package androidx.animation

import android.animation.Animator

inline fun Animator.doOnEnd(noinline onEnd: (animator: Animator) -> Unit) = addListener(onEnd = onEnd)

inline fun Animator.doOnStart(noinline onStart: (animator: Animator) -> Unit) = addListener(onStart = onStart)

fun Animator.addListener(
        onEnd: ((animator: Animator) -> Unit)? = null,
        onStart: ((animator: Animator) -> Unit)? = null,
        onCancel: ((animator: Animator) -> Unit)? = null,
        onRepeat: ((animator: Animator) -> Unit)? = null
) = object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }
}.also { addListener(it) }
