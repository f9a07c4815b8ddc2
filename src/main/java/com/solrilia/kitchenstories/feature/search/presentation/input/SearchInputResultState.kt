/*
 * Holds nullable search-input results plus loading and error flags, both defaulting to false.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input

data class SearchInputResultState(
    val searchResults: List<SearchInputResultViewModel>?,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
