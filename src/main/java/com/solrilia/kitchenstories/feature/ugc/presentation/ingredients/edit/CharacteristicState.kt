/*
 * Immutable list of names with loading and error flags, empty and idle by default.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit

internal data class CharacteristicState(
    val characteristicNames: List<String> = listOf(),
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
