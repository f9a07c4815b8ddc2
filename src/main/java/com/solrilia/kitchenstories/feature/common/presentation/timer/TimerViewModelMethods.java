package com.solrilia.kitchenstories.feature.common.presentation.timer;

import unnamed.i32;
import unnamed.zh;

/**
 * Contract between the timer overlay view and TimerViewModel.
 */
public interface TimerViewModelMethods {
   void onReset();

   i32<Boolean> timerHasExpired();

   void onStart();

   void onStop();

   void cancelTimer();

   boolean isActive();

   void openRestartTimer();

   i32<Boolean> isVisible();

   i32<String> countDownText();

   /**
    * TimerViewModel adds 750 ms to this value before starting.
    */
   void startTimer(long time);

   void onCountdownTapped();

   zh<Float> getPositionSubject();
}
