/*
 * Holds an empty spacer row in a RecyclerView whose height is set again from a dimension resource
 * on every bind.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import android.support.annotation.DimenRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R

class SpacingViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(
            R.layout.details_holder_space
        )
    ) {

    /**
     * Looked up on the first bind and then cached; the !! throws if the layout has no view with
     * this id.
     */
    private val heightSpaceView by lazy { itemView.findViewById<View>(R.id.container)!! }

    fun bind(@DimenRes spacing: Int) {
        // The dimension is rounded to whole pixels, so 8dp at density 2 gives a height of 16 px.
        heightSpaceView.layoutParams.height =
            itemView.resources.getDimensionPixelSize(spacing)
    }

}
