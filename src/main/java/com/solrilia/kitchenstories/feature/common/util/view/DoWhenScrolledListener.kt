/*
 * Scroll listener that runs the assigned action on every scroll callback; action must be set
 * before the first scroll.
 */
package com.solrilia.kitchenstories.feature.common.util.view

import androidx.recyclerview.widget.RecyclerView

class DoWhenScrolledListener : RecyclerView.OnScrollListener() {
    internal lateinit var action: () -> Unit
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        action()
    }
}
