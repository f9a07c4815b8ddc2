/*
 * Singleton tracking event named PAGE_FEED, sent with no parameters.
 */
package com.solrilia.kitchenstories.tracking

object PageFeed: TvTrackEvent(
    eventName = "PAGE_FEED"
)
