/*
 * Sends app tracking events to Amplitude. Each event gets debug-mode and connection-type
 * properties. It may then be logged to Timber and is sent only while tracking is enabled, with
 * page events also recorded as crash breadcrumbs. It can also be shown as a local notification.
 * The enabled flag is read from preferences once at construction, and afterwards only
 * setTrackingEnabled changes it.
 */
package com.solrilia.kitchenstories.tracking

import android.content.Context
import com.solrilia.kitchenstories.common.connectivity.ConnectivityProviderApi
import com.solrilia.kitchenstories.common.connectivity.ConnectivityType
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.common.notification.NotificationHelper
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName
import org.json.JSONObject
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import timber.log.Timber

class AmplitudeTracking(
    @ApplicationContext private val appContext: Context,
    private val connectivityProvider: ConnectivityProviderApi,
    private val preferences: KitchenPreferencesApi,
    private val amplitudeTracker: AmplitudeClient,
    private val crashTrackingBreadCrumbLogger: CrashTrackingBreadCrumbLogger
) : TrackingApi {

    private var userId: String? = null

    /**
     * Cached copy of the preference; writes to the preference made elsewhere are not picked up.
     */
    private var trackingEnabled: Boolean = preferences.isUserAllowsTracking

    init {
        // Sets the language user property from the stored locale at construction, so events carry
        // it before any setLanguage call.
        amplitudeTracker.identify(Identify().set("KS_LANGUAGE", preferences.locale?.code))
    }

    override fun setLanguage(locale: Locale) {
        val identify = Identify().set("KS_LANGUAGE", locale.code)
        amplitudeTracker.identify(identify)
    }

    override fun setUserId(userId: String?) {
        // An empty string is stored as null here, while the client receives "" when the argument
        // is null.
        this.userId = if (userId == "") null else userId
        amplitudeTracker.setUserId(userId ?: "")
    }

    /**
     * Returns the Amplitude user id, or "" when the client has none.
     */
    override fun getInstallationId(): String = amplitudeTracker.getUserId() ?: ""

    override fun trackEvent(event: TrackEvent) {
        // Debug mode is added first, then connection; both copy the property map into a new event,
        // so the caller's event is not changed.
        val finalEvent = addConnectionProperty(addDebugModeProperty(event))
        // The debug log also runs when tracking is disabled, and marks such events in the message.
        if (preferences.isDebugModeEnabled) {
            Timber.d("$finalEvent ${if (trackingEnabled) "" else "(tracking is disabled)"}")
        }

        if (trackingEnabled) {
            val amplitudeEventName = finalEvent.name.toString()
            sendEvent(amplitudeEventName, finalEvent.propertiesJson())
            // Only events whose name is a Page become breadcrumbs; other events are sent but not
            // recorded.
            if (finalEvent.name is Page) {
                leaveBreadcrumb(amplitudeEventName)
            }
        }

        // This does not depend on trackingEnabled, so the enriched event is shown even when
        // nothing was sent.
        if (preferences.showTrackingEvents) {
            NotificationHelper.showNotification(appContext, finalEvent.toString())
        }
    }

    private fun addConnectionProperty(event: TrackEvent): TrackEvent {
        // Null properties start from an empty map, so an event with no properties ends up holding
        // just DEBUG_MODE and CONNECTION.
        val eventProperties = event.properties?.toMutableMap() ?: mutableMapOf()
        // The when expression must be exhaustive, so a new ConnectivityType value needs a branch
        // here before this compiles.
        eventProperties[TrackPropertyName.CONNECTION] = when (connectivityProvider.connectivityType) {
            ConnectivityType.WIFI -> "WIFI"
            ConnectivityType.CELLULAR -> "CELLULAR"
            ConnectivityType.NOT_CONNECTED -> "NOT_CONNECTED"
        }
        return event.copy(properties = eventProperties)
    }

    private fun addDebugModeProperty(event: TrackEvent): TrackEvent {
        val eventProperties = event.properties?.toMutableMap() ?: mutableMapOf()
        // Read on every event, so toggling debug mode applies from the next event on.
        eventProperties[TrackPropertyName.DEBUG_MODE] = if (preferences.isDebugModeEnabled) {
            "ENABLED"
        } else {
            "DISABLED"
        }
        return event.copy(properties = eventProperties)
    }

    private fun leaveBreadcrumb(eventName: String) {
        crashTrackingBreadCrumbLogger.logPageVisited(eventName)
    }

    private fun sendEvent(eventName: String, properties: JSONObject) {
        amplitudeTracker.logEvent(eventName, properties)
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        // An equal value is a no-op, so no duplicate event is sent. When enabling, the flag goes
        // false to true early so the opt-out event is sent, then the preference is stored. When
        // disabling, the event is sent while the flag is still true, then both are set to false.
        if (trackingEnabled != enabled) {
            trackingEnabled = true //to log event about tracking changed we need to set flag to true
            trackEvent(TrackEvent.optOutButton(enabled))
            preferences.isUserAllowsTracking = enabled
            trackingEnabled = enabled
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    companion object
}
