/*
 * Immutable UI state listing size and characteristic names alongside loading and error flags, all
 * defaulting to empty or false.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil

internal data class UtensilDetailedInfoState(
    val sizeNames: List<String> = emptyList(),
    val characteristicNames: List<String> = emptyList(),

    val isLoading: Boolean = false,
    val isError: Boolean = false
)
