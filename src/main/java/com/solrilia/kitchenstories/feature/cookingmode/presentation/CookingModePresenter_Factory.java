/*
 * Dagger factory that builds a CookingModePresenter from six providers and takes a fresh value
 * from each provider on every get call. create builds the factory, and newInstance calls the
 * presenter constructor directly, so get is simply newInstance fed with the provider results.
 */
package com.solrilia.kitchenstories.feature.cookingmode.presentation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CookingModePresenter_Factory implements Factory<CookingModePresenter> {
   private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;
   private final Provider<UserRepositoryApi> userRepositoryProvider;
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider;
   private final Provider<TimerRepositoryApi> timerRepositoryProvider;
   private final Provider<TrackingApi> trackingProvider;
   /**
    * Only stores the providers; nothing is resolved until get is called.
    */
   public CookingModePresenter_Factory(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenter, Provider<UtilityRepositoryApi> utilityRepository, Provider<UserRepositoryApi> userRepository, Provider<TimerRepositoryApi> timerRepository, Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
      super();
      this.videoAutoPlayPresenterProvider = videoAutoPlayPresenter;
      this.utilityRepositoryProvider = utilityRepository;
      this.userRepositoryProvider = userRepository;
      this.timerRepositoryProvider = timerRepository;
      this.navigatorProvider = navigator;
      this.trackingProvider = tracking;
   }
   public static CookingModePresenter newInstance(VideoAutoPlayPresenterMethods videoAutoPlayPresenter, UtilityRepositoryApi utilityRepository, UserRepositoryApi userRepository, TimerRepositoryApi timerRepository, NavigatorMethods navigator, TrackingApi tracking) {
      return new CookingModePresenter(videoAutoPlayPresenter, utilityRepository, userRepository, timerRepository, navigator, tracking);
   }
   @Override public CookingModePresenter get() {
      // Arguments follow the constructor's parameter order, not the field declaration order, and
      // each call creates a new presenter.
      return CookingModePresenter_Factory.newInstance(this.videoAutoPlayPresenterProvider.get(), this.utilityRepositoryProvider.get(), this.userRepositoryProvider.get(), this.timerRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
   }
   /**
    * Static entry point that wraps the six providers in a new factory without resolving any of
    * them.
    */
   public static CookingModePresenter_Factory create(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenter, Provider<UtilityRepositoryApi> utilityRepository, Provider<UserRepositoryApi> userRepository, Provider<TimerRepositoryApi> timerRepository, Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
      return new CookingModePresenter_Factory(videoAutoPlayPresenter, utilityRepository, userRepository, timerRepository, navigator, tracking);
   }
}
