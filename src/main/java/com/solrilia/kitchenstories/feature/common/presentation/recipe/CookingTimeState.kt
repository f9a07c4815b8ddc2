package com.solrilia.kitchenstories.feature.common.presentation.recipe

/**
 * One cooking time as its view shows it: its label, the hours and minutes texts (null hides
 * them), the share of an hour its ring fills, and whether the time is missing.
 */
data class CookingTimeState(
    val unit: String,
    val hours: String?,
    val minutes: String?,
    val progress: Float,
    val isError: Boolean = false
)
