/*
 * Immutable view state that pairs two text values with visibility, loading and error flags.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit

/**
 * By default the section is hidden, empty and idle.
 */
internal data class AdvancedSectionState(
    val availableAdditionalInfo: String = "",
    val availableCharacteristics: String = "",
    val hasCharacteristics: Boolean = false,
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
