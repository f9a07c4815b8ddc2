/*
 * Base type of the tracking events: a name plus an optional parameter map, null unless given.
 */
package com.solrilia.kitchenstories.tracking

abstract class TvTrackEvent(
    val eventName: String,
    val parameters: Map<String, Any?>? = null
)
