package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds TimerViewModel instances. It holds providers for the repository, navigator, preferences
 * and tracking.
 */
public final class TimerViewModel_Factory implements eq0<TimerViewModel> {
   private final ch2<TimerRepositoryApi> timerRepositoryProvider;
   private final ch2<NavigatorMethods> navigatorProvider;
   private final ch2<KitchenPreferencesApi> preferencesProvider;
   private final ch2<TrackingApi> trackingProvider;

   public TimerViewModel_Factory(ch2<TimerRepositoryApi> timerRepositoryProvider, ch2<NavigatorMethods> navigatorProvider, ch2<KitchenPreferencesApi> preferencesProvider, ch2<TrackingApi> trackingProvider) {
      this.timerRepositoryProvider = timerRepositoryProvider;
      this.navigatorProvider = navigatorProvider;
      this.preferencesProvider = preferencesProvider;
      this.trackingProvider = trackingProvider;
   }

   /**
    * Static entry point. The argument order must match the TimerViewModel constructor's.
    */
   public static TimerViewModel_Factory create(ch2<TimerRepositoryApi> timerRepository, ch2<NavigatorMethods> navigator, ch2<KitchenPreferencesApi> preferences, ch2<TrackingApi> tracking) {
      return new TimerViewModel_Factory(timerRepository, navigator, preferences, tracking);
   }

   /**
    * Builds directly from ready instances. The constructor reads the stored translation right
    * away.
    */
   public static TimerViewModel newInstance(TimerRepositoryApi timerRepository, NavigatorMethods navigator, KitchenPreferencesApi preferences, TrackingApi tracking) {
      return new TimerViewModel(timerRepository, navigator, preferences, tracking);
   }

   /**
    * Each call resolves all providers and builds a new view model. Every instance therefore reads
    * the stored position again when it is built.
    */
   @Override
   public TimerViewModel get() {
      return newInstance(this.timerRepositoryProvider.get(), this.navigatorProvider.get(), this.preferencesProvider.get(), this.trackingProvider.get());
   }
}
