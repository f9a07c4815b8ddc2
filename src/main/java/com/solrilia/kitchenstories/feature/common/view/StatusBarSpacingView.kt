/*
 * Blank view whose height is set from the value passed to its withStatusBarInsets callback. It
 * requests an insets pass each time it is attached, so that the callback gets a chance to run and
 * resize it.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.solrilia.kitchenstories.feature.common.util.view.setHeight
import com.solrilia.kitchenstories.feature.common.util.view.withStatusBarInsets

class StatusBarSpacingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        withStatusBarInsets {
            setHeight(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.requestApplyInsets(this)
    }
}
