/*
 * Injection factory for the timer view model. create stores four providers, and each get call
 * reads all four and builds a new view model through newInstance. The view model's constructor
 * reads preferences and subscribes to its position subject, so every get call does that work.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TimerViewModel_Factory implements Factory<TimerViewModel> {
   /**
    * Providers are held unread until get, and none of their values are cached here.
    */
   private final Provider<TimerRepositoryApi> timerRepositoryProvider;
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<KitchenPreferencesApi> preferencesProvider;
   private final Provider<TrackingApi> trackingProvider;

   public TimerViewModel_Factory(Provider<TimerRepositoryApi> timerRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<TrackingApi> trackingProvider) {
      this.timerRepositoryProvider = timerRepositoryProvider;
      this.navigatorProvider = navigatorProvider;
      this.preferencesProvider = preferencesProvider;
      this.trackingProvider = trackingProvider;
   }

   public static TimerViewModel_Factory create(Provider<TimerRepositoryApi> timerRepository, Provider<NavigatorMethods> navigator, Provider<KitchenPreferencesApi> preferences, Provider<TrackingApi> tracking) {
      return new TimerViewModel_Factory(timerRepository, navigator, preferences, tracking);
   }

   /**
    * Builds the view model directly from ready dependencies without the providers, and the
    * constructor's preference read and subscription still happen.
    */
   public static TimerViewModel newInstance(TimerRepositoryApi timerRepository, NavigatorMethods navigator, KitchenPreferencesApi preferences, TrackingApi tracking) {
      return new TimerViewModel(timerRepository, navigator, preferences, tracking);
   }

   @Override
   public TimerViewModel get() {
      // Providers are read in constructor order on every call.
      return newInstance(this.timerRepositoryProvider.get(), this.navigatorProvider.get(), this.preferencesProvider.get(), this.trackingProvider.get());
   }
}
