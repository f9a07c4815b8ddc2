package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer.listeners

import com.solrilia.kitchenstories.feature.mediacropping.model.ThumbType

interface OnRangeSeekBarListener {
    /**
     * previousValue is nullable, so handlers must cope with no earlier position.
     */
    fun onSeek(thumbType: ThumbType, currentValue: Float, previousValue: Float?)
    fun onSeekStart(thumbType: ThumbType, currentValue: Float)
    fun onSeekStop(thumbType: ThumbType, currentValue: Float)
}
