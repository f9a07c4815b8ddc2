/*
 * Additional info names with loading and error flags; defaults are empty and idle.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo

data class AdditionalInfoState(
    val additionalInfoNames: List<String> = listOf(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
