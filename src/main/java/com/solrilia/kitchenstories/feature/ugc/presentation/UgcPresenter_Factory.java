/*
 * Dagger factory that builds a new UgcPresenter each time get is called, taking each of the five
 * dependencies from its Provider at that moment. Providers are stored in the constructor and
 * resolved only in get, so whether a dependency is shared or fresh is decided by its provider, not
 * by this class. newInstance holds the single constructor call and keeps UgcPresenter's parameter
 * order, which differs from the field order here.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UgcPresenter_Factory implements Factory<UgcPresenter> {
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<ResourceProviderApi> resourceProviderProvider;
   private final Provider<TrackingApi> trackingProvider;
   private final Provider<UgcRepositoryApi> ugcRepositoryProvider;
   private final Provider<UserRepositoryApi> userRepositoryProvider;

   public UgcPresenter_Factory(Provider<ResourceProviderApi> resourceProviderProvider, Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      this.resourceProviderProvider = resourceProviderProvider;
      this.ugcRepositoryProvider = ugcRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.navigatorProvider = navigatorProvider;
      this.trackingProvider = trackingProvider;
   }

   /**
    * Static entry point with the same parameter order as the constructor; it only stores the
    * providers and resolves nothing yet.
    */
   public static UgcPresenter_Factory create(Provider<ResourceProviderApi> resourceProviderProvider, Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      return new UgcPresenter_Factory(resourceProviderProvider, ugcRepositoryProvider, userRepositoryProvider, navigatorProvider, trackingProvider);
   }

   public static UgcPresenter newInstance(ResourceProviderApi resourceProvider, UgcRepositoryApi ugcRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
      return new UgcPresenter(resourceProvider, ugcRepository, userRepository, navigator, tracking);
   }

   @Override
   public UgcPresenter get() {
      // Providers are asked in UgcPresenter's parameter order; each one may return a new or a
      // shared instance.
      return newInstance(this.resourceProviderProvider.get(), this.ugcRepositoryProvider.get(), this.userRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
   }
}
