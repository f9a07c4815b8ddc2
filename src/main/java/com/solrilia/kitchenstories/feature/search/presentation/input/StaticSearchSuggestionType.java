/*
 * Kinds of static suggestion carried by SearchSuggestionItemStatic.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

public enum StaticSearchSuggestionType {
    MOST_POPULAR,
    TRENDING
}
