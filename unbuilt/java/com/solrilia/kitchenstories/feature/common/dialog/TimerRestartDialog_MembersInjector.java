package com.solrilia.kitchenstories.feature.common.dialog;

import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

/**
 * Both methods overwrite their field without a null check; call them before the dialog uses
 * timerRepository or tracking.
 */
public final class TimerRestartDialog_MembersInjector {
  public static void injectTimerRepository(TimerRestartDialog instance,
      TimerRepositoryApi timerRepository) {
    instance.timerRepository = timerRepository;
  }

  public static void injectTracking(TimerRestartDialog instance, TrackingApi tracking) {
    instance.tracking = tracking;
  }
}
