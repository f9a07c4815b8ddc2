/*
 * Keeps the stored tracking-consent preference in step with the data privacy screen. It pushes the
 * stored value to the attached view, and on a real change it announces the new state on the event
 * bus and as a tracking event before saving it.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy

import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.event.TrackingEnabledChangedEvent
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import org.greenrobot.eventbus.EventBus

class DataPrivacyPresenter(private val kitchenPreferences: KitchenPreferencesApi, override val eventBus: EventBus, private val navigator: NavigatorMethods) : BasePresenter<ViewMethods>(), PresenterMethods {

	/**
	 * Nothing happens while no view is attached, because view is null then.
	 */
	override fun updateTrackingEnabledState() {
		view?.setRadioButtonState(kitchenPreferences.isUserAllowsTracking)
	}

	override fun setTrackingEnabled(enabled: Boolean) {
		// Choosing the value that is already stored posts no events and writes nothing.
		if(kitchenPreferences.isUserAllowsTracking != enabled) {
			if(enabled) {
				eventBus.post(TrackingEnabledChangedEvent(true))
				TrackEvent.event("NOTIFICATION_TRACKING_ENABLED_CHANGED").add("ENABLED", true).post()
			} else {
				// When disabling, the tracking event is posted before the bus event; when
				// enabling, the order is reversed.
				TrackEvent.event("NOTIFICATION_TRACKING_ENABLED_CHANGED").add("ENABLED", false).post()
				eventBus.post(TrackingEnabledChangedEvent(false))
			}
			// The preference is saved only after both events have been posted.
			kitchenPreferences.isUserAllowsTracking = enabled
		}
	}
}
