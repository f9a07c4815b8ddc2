package com.solrilia.kitchenstories.feature.common.util.view

import android.view.View

/**
 * Fades the view out over [duration] milliseconds, then runs [onHidden] (which hides it); the alpha is
 * restored afterwards so the view shows again when it is made visible.
 */
fun View.hideWithAnimation(duration: Long, onHidden: () -> Unit) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        onHidden()
        alpha = 1f
    }
}
