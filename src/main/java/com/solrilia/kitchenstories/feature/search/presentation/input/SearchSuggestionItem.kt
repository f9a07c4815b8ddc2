package com.solrilia.kitchenstories.feature.search.presentation.input

/**
 * Abstract rather than sealed: its subclasses are Java classes, which javac does not let extend a
 * Kotlin sealed class.
 */
abstract class SearchSuggestionItem(
    open val text: String
)
