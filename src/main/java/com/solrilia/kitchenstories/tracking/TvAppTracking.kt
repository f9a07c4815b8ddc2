/*
 * Sends tracking events to Amplitude: each event is first logged with Timber at debug level, then
 * its parameters are copied into a JSONObject that is logged together with the event name.
 */
package com.solrilia.kitchenstories.tracking

import org.json.JSONObject
import com.amplitude.api.AmplitudeClient
import timber.log.Timber

class TvAppTracking(
    private val amplitudeTracker: AmplitudeClient
) : TvAppTrackingApi {
    override fun track(event: TvTrackEvent) {
        Timber.d("${event.eventName}: ${event.parameters}")
        amplitudeTracker.logEvent(
            event.eventName,
            JSONObject().apply {
                // Events without parameters still send an empty JSON object rather than null.
                event.parameters?.forEach {
                    put(it.key, it.value)
                }
            }
        )
    }
}
