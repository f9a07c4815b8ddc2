@file:JvmName("ViewExtensionsCalls")

// Kotlin forms of the extension functions that ViewExtensionsKt, SnackbarHelperKt
// and FragmentTransitionKt (Java classes) hold as static methods: Kotlin code
// calls them as extensions, and Kotlin sees no Java static method as one. Defaults as in their
// $default forms.
package com.solrilia.kitchenstories.feature.common.util.view

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.solrilia.kitchenstories.feature.common.R

fun View.drawBehindStatusBar(topPaddingViews: List<View>? = null, topMarginViews: List<View>? = null) =
    ViewExtensionsKt.drawBehindStatusBar(this, topPaddingViews, topMarginViews)

fun View.applyWindowInsets(topViews: List<View>? = null, bottomViews: List<View>? = null) =
    ViewExtensionsKt.applyWindowInsets(this, topViews, bottomViews)

fun View.setHeight(height: Int) = ViewExtensionsKt.setHeight(this, height)

fun View.setWidth(width: Int) = ViewExtensionsKt.setWidth(this, width)

fun View.withStatusBarInsets(block: (Int) -> Unit) = ViewExtensionsKt.withStatusBarInsets(this, block)

fun View?.showSnackbar(
    message: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
    actionTextResId: Int = -1,
    action: (() -> Unit)? = null,
    anchorId: Int = -1
): Snackbar? = SnackbarHelperKt.showSnackbar(this, message, duration, actionTextResId, action, anchorId)

fun View?.showSnackbar(messageId: Int, duration: Int = Snackbar.LENGTH_SHORT) =
    SnackbarHelperKt.showSnackbarFromResource(this, messageId, duration, -1, null, -1)

fun getFragmentTransition(fragment: Fragment): FragmentTransition? = FragmentTransitionKt.getFragmentTransition(fragment)

fun FragmentTransition.toOptions() = FragmentTransitionKt.toOptions(this)

fun getPrimaryTransition(): FragmentTransition = FragmentTransitionKt.getPrimaryTransition()

fun getSecondaryTransition(): FragmentTransition = FragmentTransitionKt.getSecondaryTransition()

// Lost: going deeper, the new screen comes in from the right (as BaseDetailActivity opens a detail);
// going back mirrors it. Here, as a FragmentTransition.kt facade would clash with FragmentTransitionKt.
fun forwardTransition() = FragmentTransition(R.anim.appear_from_right, R.anim.disappear_to_left, R.anim.appear_from_left, R.anim.disappear_to_right)

fun backwardTransition() = FragmentTransition(R.anim.appear_from_left, R.anim.disappear_to_right, R.anim.appear_from_right, R.anim.disappear_to_left)

fun View?.isMostlyVisible(pixelConstraint: Int, visibilityTransitionThreshold: Int = -1) =
    ViewExtensionsKt.isMostlyVisible(this, pixelConstraint, visibilityTransitionThreshold)

fun View?.fadeOutAndHide(duration: Int, onEnd: ((View) -> Unit)? = null) = ViewExtensionsKt.fadeOutAndHide(this, duration, onEnd)

fun View?.getDistanceFromScreenCenter(height: Int) = ViewExtensionsKt.getDistanceFromScreenCenter(this, height)

fun View.setBottomPadding(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

/** Asks for the window insets now when attached, else once the view is attached. */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/** The integer at index, or null when the attribute is not set. */
fun android.content.res.TypedArray.getIntegerOrNull(index: Int): Int? = if (hasValue(index)) getInteger(index, 0) else null

/** Pads the view on both sides so that its content is at most maxContentWidth wide on a wider screen. */
fun View.setMaxContentWidth(maxContentWidth: Int) {
    val sidePadding = maxOf(0, (resources.displayMetrics.widthPixels - maxContentWidth) / 2)
    setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
}
