/*
 * Backs the countdown timer view. It forwards start, stop and reset commands to the timer
 * repository, exposes the repository's running, expiry and countdown streams on the Android main
 * thread, and tracks user actions. The view's Y translation lives in a BehaviorSubject seeded from
 * preferences, and a subscriber made in the constructor writes every emitted value back to
 * preferences. While the lifecycle is resumed, a preference listener registered under a fixed tag
 * feeds changes into the subject. Pausing removes that listener and requests a timer notification,
 * and resuming cancels the request.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import io.reactivex.Observable;
import kotlin.Unit;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Lambda;

public final class TimerViewModel extends ViewModel implements TimerViewModelMethods, LifecycleObserver {
   private final TimerRepositoryApi timerRepository;
   private final NavigatorMethods navigator;
   private final KitchenPreferencesApi preferences;
   private final TrackingApi tracking;
   /**
    * Set true by onStart and false by onStop and onReset, and nothing here updates it from the
    * repository.
    */
   private boolean active;
   // Position emitted when no timer view position is known
   private final float unsetValue = -1.0F;
   /**
    * Key for the preference listener, and resume and pause must use this same value to register
    * and unregister it.
    */
   private final String tag = "TimerViewModel";
   /**
    * BehaviorSubject replays the latest position to each new subscriber, and -1 marks an unset
    * position.
    */
   private BehaviorSubject<Float> positionSubject;

   private static final String formatMillis(Long millisLeft) {
      return NumberHelper.formatHoursMinutesSeconds(millisLeft);
   }

   /**
    * Maps a null preference value to -1, so this path never passes null into the subject, which
    * RxJava subjects reject.
    */
   private final void onTimerPositionChanged(Float y) {
      if (y != null) {
         this.getPositionSubject().onNext(y);
      } else {
         this.getPositionSubject().onNext(this.unsetValue);
      }
   }

   public TimerViewModel(TimerRepositoryApi timerRepository, NavigatorMethods navigator, KitchenPreferencesApi preferences, TrackingApi tracking) {
      super();
      this.timerRepository = timerRepository;
      this.navigator = navigator;
      this.preferences = preferences;
      this.tracking = tracking;
      // With no stored translation, the subject comes from create. A stored value seeds it through
      // createDefault instead.
      Number storedPosition = preferences.getTimerViewYTranslation();
      BehaviorSubject<Float> subject;
      if (storedPosition == null) {
         subject = null;
      } else {
         subject = BehaviorSubject.createDefault(storedPosition.floatValue());
      }

      if (subject == null) {
         subject = BehaviorSubject.create();
      }

      this.positionSubject = subject;

      // Stores every emitted position in the preferences
      final class PositionSaver extends Lambda implements Function1 {
         PositionSaver() {
            super(1);
         }

         public final void savePosition(Float position) {
            TimerViewModel.this.preferences.setTimerViewYTranslation(position);
         }

         @Override
         public Object invoke(Object o) {
            savePosition((Float) o);
            return Unit.INSTANCE;
         }
      }
      // A seeded BehaviorSubject replays its value on subscribe, so a stored position is written
      // straight back to preferences here. The unseeded case writes nothing until the first
      // emission.
      this.getPositionSubject().subscribe(new PositionSaver()::invoke);
   }

   @Override
   public void onReset() {
      this.setActive(false);
      // onReset stops the timer itself, while cancelTimer touches only the notification.
      this.timerRepository.stopTimer();
      this.tracking.trackEvent(TrackEvent.Companion.timerCancelButton());
   }

   @Override
   public Observable<Boolean> timerHasExpired() {
      // observeOn delivers the repository's values on the Android main thread, so subscribers can
      // update views.
      return this.timerRepository.getTimerHasExpired().observeOn(AndroidSchedulers.mainThread());
   }

   @Override
   public void onStart() {
      this.setActive(true);
      this.tracking.trackEvent(TrackEvent.Companion.timerButton());
   }

   @Override
   public void onStop() {
      this.setActive(false);
      this.tracking.trackEvent(TrackEvent.Companion.doNotStopTimerButton());
   }

   @Override
   public void cancelTimer() {
      this.timerRepository.dismissNotification();
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   @Override
   public void openRestartTimer() {
      this.navigator.navigate("common/timer/restart", null, null);
   }

   @Override
   public Observable<Boolean> isVisible() {
      return this.timerRepository.isTimerRunning().observeOn(AndroidSchedulers.mainThread());
   }

   @Override
   public Observable<String> countDownText() {
      return this.timerRepository.getTimerCountDown().observeOn(AndroidSchedulers.mainThread()).map(millisLeft -> formatMillis(millisLeft));
   }

   @Override
   public void startTimer(long time) {
      // Emitting -1 first also saves -1 to preferences through the constructor's subscriber. The
      // repository then gets 750 more than requested, so startTimer(60000) passes 60750.
      this.getPositionSubject().onNext(this.unsetValue);
      this.timerRepository.startTimer(time + 750);
   }

   @Override
   public void onCountdownTapped() {
      this.tracking.trackEvent(TrackEvent.Companion.dropTimerNotification());
   }

   @Override
   public BehaviorSubject<Float> getPositionSubject() {
      return this.positionSubject;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void onLifecyclePause() {
      // Requests the timer notification and stops listening for preference changes under the tag.
      this.timerRepository.requestTimerNotification();
      this.preferences.unregisterPreferenceListener(this.tag);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void onLifecycleResume() {
      // Reverses the pause steps by cancelling the notification request before the listener is
      // registered again.
      this.timerRepository.cancelNotificationRequest();

      // Forwards position changes from the preferences to onTimerPositionChanged
      final class PositionChangedReference extends FunctionReferenceImpl implements Function1 {
         PositionChangedReference(TimerViewModel model) {
            super(1, model, TimerViewModel.class, "onTimerPositionChanged", "onTimerPositionChanged(Ljava/lang/Float;)V", 0);
         }

         @Override
         public Object invoke(Object o) {
            onPositionChanged((Float) o);
            return Unit.INSTANCE;
         }

         /**
          * Calls the private onTimerPositionChanged on the view model held as this reference's
          * receiver.
          */
         public final void onPositionChanged(Float position) {
            ((TimerViewModel) receiver).onTimerPositionChanged(position);
         }
      }
      this.preferences.observeTimerViewTranslation(this.tag, new PositionChangedReference(this));
      // After the listener is registered, the stored position is pushed once more so subscribers
      // see it, and a null stored value emits nothing.
      Number storedPosition = this.preferences.getTimerViewYTranslation();
      if (storedPosition != null) {
         float position = storedPosition.floatValue();
         this.getPositionSubject().onNext(position);
      }
   }
}
