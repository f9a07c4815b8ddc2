package com.solrilia.kitchenstories.mvp.base.horizontalscroll

import android.support.v7.widget.RecyclerView

/**
 * Adapter of one horizontal scroll module: it holds the module's items, and the tile width and
 * image ratio that its BaseHorizontalScrollContainerHolder hands down before attaching it.
 */
abstract class BaseHorizontalScrollContainerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T>? = null
        private set
    var tileWidth: Int = 0
        private set
    var imageRatio: Float = 0f
        private set

    fun setLayoutValues(tileWidth: Int, imageRatio: Float) {
        this.tileWidth = tileWidth
        this.imageRatio = imageRatio
    }

    fun showItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
