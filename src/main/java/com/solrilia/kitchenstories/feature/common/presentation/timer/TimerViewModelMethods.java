/*
 * Contract between the timer view and its view model, covering timer commands, main-thread streams
 * for expiry, visibility and countdown text, and a shared position subject.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public interface TimerViewModelMethods {
   void onReset();

   Observable<Boolean> timerHasExpired();

   void onStart();

   void onStop();

   void cancelTimer();

   boolean isActive();

   void openRestartTimer();

   Observable<Boolean> isVisible();

   Observable<String> countDownText();

   void startTimer(long time);

   void onCountdownTapped();

   BehaviorSubject<Float> getPositionSubject();
}
