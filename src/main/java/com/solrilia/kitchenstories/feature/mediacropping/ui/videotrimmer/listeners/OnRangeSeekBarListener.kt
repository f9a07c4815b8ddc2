/*
 * Callback contract for a range seek bar, reporting which thumb is dragged and its value at drag
 * start, each move and drag stop.
 */
package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer.listeners

import com.solrilia.kitchenstories.feature.mediacropping.model.ThumbType

interface OnRangeSeekBarListener {
    fun onSeek(draggedThumb: ThumbType, currentValue: Float, previousValue: Float?)
    fun onSeekStart(draggedThumb: ThumbType, currentValue: Float)
    fun onSeekStop(draggedThumb: ThumbType, currentValue: Float)
}
