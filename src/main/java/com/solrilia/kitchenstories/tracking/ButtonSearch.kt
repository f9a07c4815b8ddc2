/*
 * Tracking event for a search, carrying the search term as its only parameter.
 */
package com.solrilia.kitchenstories.tracking

data class ButtonSearch(
    val searchTerm: String
): TvTrackEvent(
    eventName = "BUTTON_SEARCH",
    parameters = mapOf(
        "SEARCH_TERM" to searchTerm
    )
)
