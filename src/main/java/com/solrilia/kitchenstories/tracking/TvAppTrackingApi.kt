/*
 * Contract for sending one tracking event; TvAppTracking implements it with Amplitude.
 */
package com.solrilia.kitchenstories.tracking

interface TvAppTrackingApi {

    fun track(event: TvTrackEvent)
}
