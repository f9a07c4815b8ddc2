/*
 * Adjusts paddings of a view as the dependency it scrolls beneath moves. Assigning layout records
 * its original bottom padding and registers a callback that stores the status bar height. Each
 * dependency change then offsets the layout's bottom padding by its current top and pads the
 * filter buttons container. Until layout is set, both updates do nothing.
 */
package com.solrilia.kitchenstories.ui.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt
import com.google.android.material.appbar.AppBarLayout

class ToolbarScrollBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    var statusBarHeight = 0
    var initialBottomPadding = 0

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The parent's result is computed first and returned unchanged after the padding updates.
        val superReturn = super.onDependentViewChanged(parent, child, dependency)

        // The padding is rebuilt from the stored base, so it never accumulates: a base of 16 with
        // top 120 gives 136.
        layout?.let { layout ->
            layout.setPadding(
                layout.paddingLeft,
                layout.paddingTop,
                layout.paddingRight,
                initialBottomPadding + layout.top
            )
        }
        updateFilterButtonsContainerPaddingIfNeeded(dependency)

        return superReturn
    }

    /**
     *  Gives the filter buttons container a top padding for the part of the status bar
     *  that the dependency's bottom edge does not cover. Otherwise the top padding is 0.
     */
    fun updateFilterButtonsContainerPaddingIfNeeded(dependency: View) {
        layout?.findViewById<View>(R.id.filter_buttons_container)?.let {
            fixPadding(it, dependency)
        }
    }

    fun fixPadding(it: View, dependency: View) {
        // For example, a status bar height of 24 and a dependency bottom of 10 give 14. A bottom
        // of 24 or more gives 0.
        val topPadding = statusBarHeight - dependency.bottom
        if (topPadding > 0)
            it.setPadding(it.paddingLeft, topPadding, it.paddingRight, it.paddingBottom)
        else
            it.setPadding(it.paddingLeft, 0, it.paddingRight, it.paddingBottom)
    }

    var layout: View? = null
        set(value) {
            field = value
            // This stored base keeps repeated changes from adding up.
            initialBottomPadding = value?.paddingBottom ?: 0
            value?.let { view -> ViewExtensionsKt.withStatusBarInsets(view) { statusBarHeight = it } }
        }
}
