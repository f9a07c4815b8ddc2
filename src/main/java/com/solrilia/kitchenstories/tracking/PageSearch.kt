/*
 * Singleton tracking event named PAGE_SEARCH, sent with no parameters.
 */
package com.solrilia.kitchenstories.tracking

object PageSearch: TvTrackEvent(
    eventName = "PAGE_SEARCH"
)
