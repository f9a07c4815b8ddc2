/*
 * Scroll listener that passes each new scroll state to the assigned action before the superclass
 * call; action must be set beforehand.
 */
package com.solrilia.kitchenstories.feature.common.util.view

import androidx.recyclerview.widget.RecyclerView

class OnScrollStateChangedListener : RecyclerView.OnScrollListener() {
    internal lateinit var action: (Int) -> Unit
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        action(newState)
        super.onScrollStateChanged(recyclerView, newState)
    }
}
