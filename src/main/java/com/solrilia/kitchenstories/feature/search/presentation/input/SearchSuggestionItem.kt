package com.solrilia.kitchenstories.feature.search.presentation.input

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
internal sealed class SearchSuggestionItem(
    open val text: String
)
