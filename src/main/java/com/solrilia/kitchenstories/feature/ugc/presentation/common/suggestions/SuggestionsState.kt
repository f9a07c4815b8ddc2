package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions

/**
 * all suggestions state in one place
 */
data class SuggestionsState(
    val suggestionNames: List<String>?,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
