/*
 * Reads and changes the saved tracking choice. onViewCreated pushes the stored value to the view,
 * and setTrackingEnabled posts a bus event and a tracking event before storing the new value.
 */
package com.solrilia.kitchenstories.mvp.setting;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TrackingEnabledChangedEvent;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DataPrivacyPresenter implements DataPrivacyContract.Presenter
{
	@Inject
	KitchenPreferences mKitchenPreferences;
	@Inject
	EventBus mEventBus;

	@Override
	public void onViewCreated(DataPrivacyContract.View view)
	{
		view.setRadioButtonState(mKitchenPreferences.isTrackingEnabled());
	}

	@Override
	public void setTrackingEnabled(boolean enabled)
	{
		if(enabled)
		{
			mEventBus.post(new TrackingEnabledChangedEvent(true));
			TrackEvent.event("NOTIFICATION_TRACKING_ENABLED_CHANGED").add("ENABLED",true).post();
		}
		else
		{
			// When turning tracking off, the tracking event goes out before the bus event; when
			// turning it on, it goes out after.
			TrackEvent.event("NOTIFICATION_TRACKING_ENABLED_CHANGED").add("ENABLED",false).post();
			mEventBus.post(new TrackingEnabledChangedEvent(false));
		}
		mKitchenPreferences.setTrackingEnabled(enabled);

	}
}
