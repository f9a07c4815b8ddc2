/*
 * Forwards tracking events from the EventBus to the Amplitude and Facebook app-event loggers and
 * keeps Amplitude's user id in step with login, logout and locale changes. The constructor only
 * registers the subscriber; init must run before the trackers exist, and it reads the enabled flag
 * and sets the first user id. Subscribers run on the bus's async threads, so the shared flag and
 * user id are volatile.
 */
package com.solrilia.kitchenstories.service.impl;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.solrilia.kitchenstories.base.event.AuthEvent;
import com.solrilia.kitchenstories.base.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackingEnabledChangedEvent;
import com.solrilia.kitchenstories.util.JwtHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.base.util.NotificationHelper;
import com.solrilia.kitchenstories.service.api.TrackingService;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.facebook.appevents.AppEventsLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class TrackingServiceImpl implements TrackingService {

   private Context mAppContext;
   private AmplitudeClient mAmplitudeTracker;
   private AppEventsLogger mFacebookTracker;

   /**
    * Set from preferences in init and afterwards only by TrackingEnabledChangedEvent; while false,
    * events are still logged in debug mode but not sent.
    */
   private volatile boolean mTrackingEnabled;
   private volatile String mUserId = null;
   private final KitchenPreferences mKitchenPreferences;

   public TrackingServiceImpl(EventBus eventBus, KitchenPreferences kitchenPreferences) {
      mKitchenPreferences = kitchenPreferences;

      eventBus.register(this);
   }

   @Override
   public void init(Application application, String userId) {
      mAppContext = application;
      mUserId = userId;
      mTrackingEnabled = mKitchenPreferences.isTrackingEnabled();
      mAmplitudeTracker = Amplitude.getInstance();
      mAmplitudeTracker.initialize(application, "YOUR_AMPLITUDE_API_KEY");
      mAmplitudeTracker.disableLocationListening();
      mAmplitudeTracker.trackSessionEvents(true);

      mFacebookTracker = AppEventsLogger.newLogger(application);

      updateUser();
   }

   @Subscribe(threadMode = ThreadMode.ASYNC)
   public void sendEvent(TrackEvent trackEvent) {
      if (mKitchenPreferences.isDebugModeEnabled())
         Timber.i("%1s %2s", trackEvent.toString(), (mTrackingEnabled ? "" : "(tracking is disabled)"));

      if (!mTrackingEnabled) {
         return;
      }

      if (trackEvent.properties == null) {
         sendEvent(trackEvent.mName);
      } else {
         sendEvent(trackEvent.mName, trackEvent.properties);
      }

      // The optional notification is shown only for events that were actually sent.
      if (mKitchenPreferences.getShowTrackingEvents()) {
         NotificationHelper.showTrackEventNotification(mAppContext, trackEvent);
      }
   }

   @Subscribe(threadMode = ThreadMode.ASYNC)
   public void userChangedEvent(AuthEvent authEvent) {
      // state 2: user logged in
      if (authEvent.mState == 2) {
         mUserId = JwtHelper.getUserIdFromToken(authEvent.mUserToken);
      } else if (authEvent.mState == 5) {
         // state 5: user logged out
         mUserId = null;
      }
      // Runs for every auth state, so any other state resends the current user id unchanged.
      updateUser();
   }

   @Subscribe(threadMode = ThreadMode.ASYNC)
   public void languageChangedEvent(LocaleChangedEvent languageChangedEvent) {
      // The locale itself is not read; the user id is only resent.
      updateUser();
   }

   @Subscribe(threadMode = ThreadMode.ASYNC)
   public void onTrackingEnabledChanged(TrackingEnabledChangedEvent trackingEvent) {
      mTrackingEnabled = trackingEvent.mIsEnabled;
   }

   @Override
   public String getAmplitudeId() {
      return mAmplitudeTracker.getDeviceId();
   }

   // Private

   private void sendEvent(String event, JSONObject data) {
      // Amplitude receives the JSON as is, while the Facebook logger gets a Bundle of strings
      // built with toString, so properties servings 4 and title Soup become the strings "4" and
      // "Soup". An entry that throws while being read is skipped, and null or empty data still
      // logs the event with an empty Bundle.
      mAmplitudeTracker.logEvent(event, data);

      Bundle bundle = new Bundle();
      if (data != null && data.length() > 0) {
         JSONArray names = data.names();
         int size = data.length();
         for (int i = 0; i < size; i++) {
            try {
               String name = names.getString(i);
               bundle.putString(name, data.get(name).toString());
            } catch (Throwable ignored) {
            }
         }
      }
      mFacebookTracker.logEvent(event, bundle);
   }

   private void sendEvent(String event) {
      mAmplitudeTracker.logEvent(event);
      mFacebookTracker.logEvent(event);
   }

   private void updateUser() {
      // A null id, as after logout, is sent as an empty string.
      mAmplitudeTracker.setUserId(mUserId == null ? "" : mUserId);
   }
}
