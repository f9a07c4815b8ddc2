/*
 * Sets a TimerRestartDialogFragment's timerRepository and tracking fields from the given values;
 * each method writes only its own field, so they can be called in any order.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

public final class TimerRestartDialogFragment_MembersInjector {
  public static void injectTimerRepository(TimerRestartDialogFragment instance,
      TimerRepositoryApi timerRepository) {
    instance.timerRepository = timerRepository;
  }

  public static void injectTracking(TimerRestartDialogFragment instance, TrackingApi tracking) {
    instance.tracking = tracking;
  }
}
