/*
 * Tracking event named START whose TYPE parameter is COLD for a cold start, otherwise WARM.
 */
package com.solrilia.kitchenstories.tracking

data class SessionStart(
        val isColdStart: Boolean
): TvTrackEvent(
        eventName = "START",
        parameters = mapOf(
            "TYPE" to if (isColdStart) "COLD" else "WARM"
        )
)
