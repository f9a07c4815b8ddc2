/*
 * Injection factory for the timer picker presenter. create stores the tracking provider, and each
 * get call reads it and builds a new presenter through newInstance.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TimerPickerPresenter_Factory implements Factory<TimerPickerPresenter> {
   private final Provider<TrackingApi> trackingProvider;

   public TimerPickerPresenter_Factory(Provider<TrackingApi> trackingProvider) {
      this.trackingProvider = trackingProvider;
   }

   public static TimerPickerPresenter_Factory create(Provider<TrackingApi> tracking) {
      return new TimerPickerPresenter_Factory(tracking);
   }

   public static TimerPickerPresenter newInstance(TrackingApi tracking) {
      return new TimerPickerPresenter(tracking);
   }

   @Override
   public TimerPickerPresenter get() {
      // The provider is read on every call, so each presenter gets whatever it supplies at that
      // moment.
      return newInstance(this.trackingProvider.get());
   }
}
