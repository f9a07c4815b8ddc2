/*
 * Immutable UI state for an advanced section: two text values, three presence flags, and loading
 * and error flags, all defaulting to empty or false.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil

internal data class AdvancedSectionState(
    val availableAdditionalInfo: String = "",
    val availableCharacteristics: String = "",
    val hasAdditionalInfo: Boolean = false,
    val hasCharacteristics: Boolean = false,
    val hasSizes: Boolean = false,

    val isLoading: Boolean = false,
    val isError: Boolean = false
)
