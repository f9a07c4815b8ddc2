/*
 * States of the suggestion list; the adapter starts in CONTENT.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

public enum SuggestionListAdapterState {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT
}
