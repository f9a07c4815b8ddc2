package com.solrilia.kitchenstories.feature.common.holder

/**
 * A list row that only adds vertical space: its height in pixels (lost class, written from its callers: the filter
 * list and the recipe detail adapter build it from a pixel height, SpacingViewHolder shows it).
 */
data class SpacingViewModel(val height: Int)
