@file:JvmName("ThemeableMediaRouteActionProviderKt")

package com.solrilia.kitchenstories.feature.common.util.cast

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.R
import androidx.mediarouter.app.MediaRouteButton

/**
 * To tint the cast button usage in the already implemented MediaRouteActionProvider,
 * this work around is needed.
 *
 * @param color needs to be a color Int, e.g. ContextCompat.getColor(context,R.color.color) but not ContextCompat.getColorStateList(...)
 */
internal fun MediaRouteButton.tintCastButton(color: Int): MediaRouteButton {
    applyTint(color)
    return this
}

/**
 * Retrieves the drawable that is set as external route enabled drawable of the MediaRouteButton style.
 *
 * It is read from the style attrs, gets the button's drawable state and is then set directly as remote indicator drawable.
 */
fun MediaRouteButton.getCastButtonDrawable(): Drawable? {
    // Reads the drawable from the MediaRouter theme's button style rather than from the button's
    // own theme.
    val a = ContextThemeWrapper(context, R.style.Theme_MediaRouter).obtainStyledAttributes(null,
            R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0)
    val remoteIndicatorDrawable = a.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
    // The drawable stays usable after the TypedArray is recycled, so recycling it right after
    // reading is fine.
    a.recycle()
    if (remoteIndicatorDrawable != null) {
        // Copying the button's current drawable state keeps the new indicator in step with its
        // enabled or pressed state.
        remoteIndicatorDrawable.setState(drawableState)
        setRemoteIndicatorDrawable(remoteIndicatorDrawable)
    }
    return remoteIndicatorDrawable
}

@Suppress("SameParameterValue")
private fun MediaRouteButton.applyTint(color: Int): MediaRouteButton {
    // If the style defines no drawable, the button is returned untinted and unchanged.
    getCastButtonDrawable()?.let {
        DrawableCompat.setTint(it, color)
    }
    return this
}
