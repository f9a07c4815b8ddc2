/*
 * Forwards tracking events to Firebase Analytics only while tracking is enabled, converting each
 * event's JSON properties into a Bundle of strings. The enabled flag is loaded from preferences at
 * construction and changed only by setTrackingEnabled. That method sends the opt-out event before
 * it applies the new value. Language and user id go to Firebase as user-level values.
 */
package com.solrilia.kitchenstories.tracking

import android.os.Bundle
import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.solrilia.kitchenstories.KitchenStoriesApp

class FirebaseTracking(private val preferences: KitchenPreferencesApi) : TrackingApi {

    private var userId: String? = null

    /**
     * Obtained once from the application context when this object is built.
     */
    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(KitchenStoriesApp.getAppContext())

    private var trackingEnabled: Boolean = preferences.isUserAllowsTracking

    override fun setLanguage(locale: Locale) {
        firebaseAnalytics.setUserProperty("KS_LANGUAGE", locale.code)
    }

    override fun setUserId(userId: String?) {
        // An empty string is stored as null locally; Firebase receives the argument unchanged.
        this.userId = if (userId == "") null else userId
        firebaseAnalytics.setUserId(userId)
    }

    override fun getInstallationId(): String =
        FirebaseInstallations.getInstance().getToken(true).toString()

    override fun trackEvent(event: TrackEvent) {
        // With tracking disabled the event is dropped with no local log or notification.
        if (trackingEnabled) {
            val firebaseEventName = event.name.toString()
            val properties = event.toBundle()
            firebaseAnalytics.logEvent(firebaseEventName, properties)
        }
    }

    /**
     * Every value goes through getString, so numbers and booleans become strings, for example a
     * count of 3 is put as "3".
     */
    private fun TrackEvent.toBundle(): Bundle {
        val json = propertiesJson()
        val bundle = Bundle()
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = json.getString(key)
            bundle.putString(key, value)
        }
        return bundle
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        // The opt-out event is sent while the flag is forced true, so enabling from disabled is
        // also reported; the preference is then stored and the real value applied.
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
