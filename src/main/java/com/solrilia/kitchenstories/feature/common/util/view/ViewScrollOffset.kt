package com.solrilia.kitchenstories.feature.common.util.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnAttach
import com.google.android.material.appbar.AppBarLayout

/**
 * Reports the vertical offset of the app bar of the coordinator layout that this view sits in
 * (0 when the bar is expanded, negative while it collapses), from the moment the view is attached.
 * A view outside such a layout reports nothing.
 */
fun View.observeScrollOffset(onOffsetChanged: (Int) -> Unit) {
    doOnAttach {
        var ancestor = parent
        while (ancestor != null && ancestor !is CoordinatorLayout) ancestor = ancestor.parent
        val coordinator = ancestor as? CoordinatorLayout ?: return@doOnAttach
        (0 until coordinator.childCount).map(coordinator::getChildAt).filterIsInstance<AppBarLayout>().firstOrNull()
            ?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset -> onOffsetChanged(offset) })
    }
}
