/*
 * Forwards TrackEvents from the event bus to an Amplitude client as logged events. The constructor
 * subscribes to the bus, and init must run before any event arrives, since init is what creates
 * the client.
 */
package com.solrilia.kitchenstories.service.tracking;

import android.content.Context;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.TrackingService;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TrackingServiceImpl implements TrackingService
{
	private AmplitudeClient mAmplitudeTracker;

	public TrackingServiceImpl(EventBus eventBus)
	{
		eventBus.register(this);
	}

	@Override
	public void init(Context context)
	{
		mAmplitudeTracker = Amplitude.getInstance();
		mAmplitudeTracker.initialize(context, "YOUR_AMPLITUDE_API_KEY");
		mAmplitudeTracker.disableLocationListening();
	}

	@Override
	public void startSession()
	{
	}

	@Override
	public void stopSession()
	{
	}

	/**
	 * ASYNC mode delivers each event on a background thread, apart from the thread that posted it.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onTrackEvent(TrackEvent trackEvent)
	{
		// Events without a name are logged under their page name, and properties are sent only
		// when the event carries them.
		if(trackEvent.name == null)
			trackEvent(trackEvent.page);
		else if(trackEvent.properties == null)
			trackEvent(trackEvent.name);
		else
			trackEvent(trackEvent.name, trackEvent.properties);
	}

	private void trackEvent(String eventName, JSONObject properties)
	{
		mAmplitudeTracker.logEvent(eventName, properties);
	}

	private void trackEvent(String eventName)
	{
		mAmplitudeTracker.logEvent(eventName);
	}
}
