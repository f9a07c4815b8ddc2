package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds TimerPickerPresenter instances from a tracking provider.
 */
public final class TimerPickerPresenter_Factory implements eq0<TimerPickerPresenter> {
   private final ch2<TrackingApi> trackingProvider;

   public TimerPickerPresenter_Factory(ch2<TrackingApi> trackingProvider) {
      this.trackingProvider = trackingProvider;
   }

   public static TimerPickerPresenter_Factory create(ch2<TrackingApi> tracking) {
      return new TimerPickerPresenter_Factory(tracking);
   }

   public static TimerPickerPresenter newInstance(TrackingApi tracking) {
      return new TimerPickerPresenter(tracking);
   }

   /**
    * Resolves the provider on every call, so each call gives a new presenter.
    */
   @Override
   public TimerPickerPresenter get() {
      return newInstance(this.trackingProvider.get());
   }
}
