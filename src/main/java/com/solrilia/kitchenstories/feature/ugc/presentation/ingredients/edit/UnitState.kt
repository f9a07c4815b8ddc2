/*
 * Immutable name list with loading and error flags, empty and idle by default.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit

internal data class UnitState(
    val unitNames: List<String> = listOf(),
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
