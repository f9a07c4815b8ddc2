package com.solrilia.kitchenstories.feature.ugc.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a new UgcPresenter on every get(), pulling a fresh value from each of the five providers
 * at that moment.
 */
public final class UgcPresenter_Factory implements eq0<UgcPresenter> {
   private final ch2<NavigatorMethods> navigatorProvider;
   private final ch2<ResourceProviderApi> resourceProviderProvider;
   private final ch2<TrackingApi> trackingProvider;
   private final ch2<UgcRepositoryApi> ugcRepositoryProvider;
   private final ch2<UserRepositoryApi> userRepositoryProvider;

   /**
    * Provider order must match the UgcPresenter constructor order, because newInstance passes them
    * by position.
    */
   public UgcPresenter_Factory(ch2<ResourceProviderApi> resourceProviderProvider, ch2<UgcRepositoryApi> ugcRepositoryProvider, ch2<UserRepositoryApi> userRepositoryProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
      this.resourceProviderProvider = resourceProviderProvider;
      this.ugcRepositoryProvider = ugcRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.navigatorProvider = navigatorProvider;
      this.trackingProvider = trackingProvider;
   }

   public static UgcPresenter_Factory create(ch2<ResourceProviderApi> resourceProviderProvider, ch2<UgcRepositoryApi> ugcRepositoryProvider, ch2<UserRepositoryApi> userRepositoryProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
      return new UgcPresenter_Factory(resourceProviderProvider, ugcRepositoryProvider, userRepositoryProvider, navigatorProvider, trackingProvider);
   }

   public static UgcPresenter newInstance(ResourceProviderApi resourceProvider, UgcRepositoryApi ugcRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
      return new UgcPresenter(resourceProvider, ugcRepository, userRepository, navigator, tracking);
   }

   @Override
   public UgcPresenter get() {
      // The providers are resolved here, not in the constructor, so their values are read only
      // when a presenter is built.
      return newInstance(this.resourceProviderProvider.get(), this.ugcRepositoryProvider.get(), this.userRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
   }
}
