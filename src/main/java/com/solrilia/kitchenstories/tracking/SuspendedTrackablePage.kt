/*
 * Lets a page suspend until it can supply its tracking event.
 */
package com.solrilia.kitchenstories.tracking

interface SuspendedTrackablePage {
    suspend fun awaitTrackEvent(): TrackEvent
}
