/*
 * Tracks the timer picker screen by returning its page event and by recording a start event
 * labelled with the chosen hours and minutes.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;

public final class TimerPickerPresenter extends BasePresenter<TimerPickerViewMethods> implements TimerPickerPresenterMethods, TrackablePage {
   private final TrackingApi tracking;

   public TimerPickerPresenter(TrackingApi tracking) {
      super();
      this.tracking = tracking;
   }

   @Override
   public void onTimeSelected(int hours, int minutes) {
      // The label is built by plain concatenation, so onTimeSelected(1, 5) records "1 hrs 5 min"
      // with no zero padding or plural handling.
      this.getTrackingApi().trackEvent(TrackEvent.Companion.timerStartButton(hours + " hrs " + minutes + " min"));
   }

   @Override
   public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
      return TrackEvent.Companion.timePickerPage();
   }

   @Override
   protected TrackingApi getTrackingApi() {
      return this.tracking;
   }
}
