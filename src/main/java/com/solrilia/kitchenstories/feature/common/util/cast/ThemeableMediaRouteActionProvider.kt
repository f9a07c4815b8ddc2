/*
 * Supplies media route buttons whose cast icon is tinted with one fixed color resource. The
 * creation hook and the getter both pass the button through applyColorWorkaround, which resolves
 * that resource against the button's own context and hands the resulting int color to
 * tintCastButton.
 */
package com.solrilia.kitchenstories.feature.common.util.cast

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import com.solrilia.kitchenstories.feature.common.R

/**
 * This implementation of MediaRouteActionProvider is used to get an MediaRouteButton with themeable tinted icon.
 */
@Keep
class ThemeableMediaRouteActionProvider(context: Context) : MediaRouteActionProvider(context) {

    @ColorRes
    private val CAST_BUTTON_COLOR = R.color.ks_squid_ink_dynamic

    override fun getMediaRouteButton(): MediaRouteButton? {
        // Before any button exists the parent returns null, and the safe call then returns null
        // without tinting.
        return super.getMediaRouteButton()?.applyColorWorkaround(CAST_BUTTON_COLOR)
    }

    override fun onCreateMediaRouteButton(): MediaRouteButton {
        return super.onCreateMediaRouteButton().applyColorWorkaround(CAST_BUTTON_COLOR)
    }

    private fun MediaRouteButton.applyColorWorkaround(@ColorRes colorRes: Int): MediaRouteButton {
        return tintCastButton(ContextCompat.getColor(this.context, colorRes))
    }
}
