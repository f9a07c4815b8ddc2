/*
 * Extension helpers for Android views, windows, fragments, colors and contexts that keep no state
 * of their own and act directly on the receiver. A few are paired: setKeepScreenOn and
 * clearKeepScreenOn toggle one window flag. updateArguments merges into a fragment's arguments
 * while setFragmentArguments replaces them. setFragmentNavigationBarColor may call
 * clearNavigationBarDivider. updateSystemUiVisibility overwrites every flag enableImmersiveMode
 * set.
 */
@file:JvmName("AndroidExtensionsKt")

package com.solrilia.kitchenstories.feature.common.util.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.common.ApiLevelExtension
import com.solrilia.kitchenstories.common.util.FlagHelper
import com.solrilia.kitchenstories.common.util.MathHelperKt
import com.solrilia.kitchenstories.feature.common.navigation.SharedView
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt
import com.solrilia.kitchenstories.feature.common.util.Screen

import androidx.core.os.bundleOf
import androidx.core.app.ActivityOptionsCompat

/**
 * With attachToRoot false the view only gets this group's layout params and is returned
 * unattached; with true LayoutInflater adds it and returns this group instead.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View = inflateLayout(layoutRes, attachToRoot)

fun FragmentActivity.setKeepScreenOn() = window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
fun FragmentActivity.clearKeepScreenOn() = window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

@SuppressLint("InlinedApi")
fun FragmentActivity.enableImmersiveMode() {
    window?.decorView?.systemUiVisibility = FlagHelper.combine(
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
        View.SYSTEM_UI_FLAG_FULLSCREEN,
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    )

    // Clearing this flag stops the window from forcing itself out of fullscreen, so the hidden-bar
    // flags above take effect.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
}

/** Keeps the screen's content laid out behind the status bar, as drawBehindStatusBar set it (a dialog may reset it). */
fun FragmentActivity.updateSystemUiVisibility() {
    // Assigning replaces the whole flag set, so the immersive flags from enableImmersiveMode are
    // dropped here.
    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

// Centers the content by padding both sides equally when the screen is wider than the content
fun RecyclerView.centerContentHorizontally(contentWidth: Int) {
    val screenWidth = Screen.instance.width
    // The check uses the current padding while the new padding ignores it. For example, with
    // screen 1080 and content 800 at zero padding, 1080 > 800 gives 140 on each side; a second
    // call sees 140+800+140 = 1080, which is not greater, and leaves it unchanged.
    if (screenWidth > paddingLeft + contentWidth + paddingRight) {
        val padding = (screenWidth - contentWidth) / 2
        setPadding(padding, paddingTop, padding, paddingBottom)
    }
}

/**
 * For example, 1920x1080 gives about 1.78; a zero height returns 0f instead of dividing.
 */
fun Bitmap.getAspectRatio(): Float = if (height > 0) width.toFloat() / height.toFloat() else 0f

/**
 * Returns null when the list is null or the API level is below N. Views whose toTransitionPair
 * yields null are dropped, and an empty result still builds a bundle with no shared elements.
 */
fun Activity.makeSharedElementBundle(sharedViews: List<SharedView>?): Bundle? =
    sharedViews?.takeIf { ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.N) }
        ?.mapNotNull { it.toTransitionPair(this) }
        ?.toTypedArray()?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(this, *it).toBundle() }

fun RecyclerView.Adapter<*>.dispatchDiffUpdates(diffCallback: DiffUtil.Callback, detectMoves: Boolean = true) {
    // The diff is computed on the calling thread; move detection is on by default and adds cost on
    // large lists.
    val diffResult = DiffUtil.calculateDiff(diffCallback, detectMoves)
    diffResult.dispatchUpdatesTo(this)
}

/**
 * Merges the given values into the fragment's arguments.
 */
fun Fragment.updateArguments(bundle: Bundle?) {
    if (bundle != null) {
        // When arguments are null, a new Bundle is created first; keys already present are
        // overwritten by the incoming values.
        arguments = (arguments ?: Bundle()).apply { putAll(bundle) }
    }
}

fun Fragment.clearNavigationBarDivider() {
    // Only portrait on API 28+ is affected, where navigationBarDividerColor exists; requireContext
    // throws if the fragment is detached.
    if (!ConfigurationExtensionsKt.isLandscape(requireContext()) && ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.P)) {
        activity?.window?.navigationBarDividerColor = Color.TRANSPARENT
    }
}

fun blendColors(@ColorInt colorFrom: Int, @ColorInt colorTo: Int, percent: Float): Int {
    // Each channel is scaled to 0..1, interpolated, then scaled back to 0..255 and truncated;
    // alpha is not read, and Color.rgb returns an opaque color.
    val (fromRed, fromGreen, fromBlue) = arrayOf(
        Color.red(colorFrom) / 255f,
        Color.green(colorFrom) / 255f,
        Color.blue(colorFrom) / 255f
    )
    val (toRed, toGreen, toBlue) = arrayOf(
        Color.red(colorTo) / 255f,
        Color.green(colorTo) / 255f,
        Color.blue(colorTo) / 255f
    )

    val blendedRed = MathHelperKt.interpolate(toRed, fromRed, percent)
    val blendedGreen = MathHelperKt.interpolate(toGreen, fromGreen, percent)
    val blendedBlue = MathHelperKt.interpolate(toBlue, fromBlue, percent)

    return Color.rgb((blendedRed * 255).toInt(), (blendedGreen * 255).toInt(), (blendedBlue * 255).toInt())
}

fun Activity.hideSoftKeyboard() {
    // Does nothing when no view has focus, since the focused view's window token is needed.
    currentFocus?.let {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * The shown toast is returned so the caller can cancel it.
 */
fun Context.showToastResource(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT): Toast = Toast.makeText(this, resId, duration).apply { show() }

fun Context.showToastMessage(message: String, duration: Int = Toast.LENGTH_SHORT): Toast = Toast.makeText(this, message, duration).apply { show() }

fun Context.findActivity(remainingSearches: Int = 5): Activity? {
    return when {
        // Activity is itself a ContextWrapper, so it must be matched first. With the default of 5,
        // this context plus up to five base contexts are checked; at zero a wrapper returns null
        // without unwrapping.
        this is Activity -> this
        this is ContextWrapper -> if (remainingSearches > 0) baseContext.findActivity(remainingSearches - 1) else null
        else -> null
    }
}

fun Map<String, Any?>.toBundle(): Bundle {
    // Every value must be a type bundleOf accepts, or it throws.
    val pairs = map { Pair(it.key, it.value) }.toTypedArray()
    return bundleOf(*pairs)
}

fun setFragmentArguments(fragment: Fragment?, arguments: Bundle?) {
    // Replaces rather than merges, and does nothing if either argument is null.
    if (arguments != null && fragment != null) fragment.arguments = arguments
}

fun Fragment.setFragmentNavigationBarColor(@ColorRes navigationBarColor: Int, clearNavBarDivider: Boolean) {
    // The color resource is resolved to a color int through the fragment's context before it is
    // applied.
    activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), navigationBarColor)
    if (clearNavBarDivider) clearNavigationBarDivider()
}
