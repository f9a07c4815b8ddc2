/*
 * Builds survey presenters for dependency injection from four providers, one for each constructor
 * argument. create only stores the providers. Each get call reads a value from every provider and
 * passes them in constructor order to newInstance, which returns a new presenter. newInstance can
 * also be called directly with ready dependencies, which skips the providers.
 */
package com.solrilia.kitchenstories.feature.common.presentation.survey;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InAppSurveyPresenter_Factory implements Factory<InAppSurveyPresenter> {
   /**
    * Each provider is read once per get call, and nothing here caches the values it returns.
    */
   private final Provider<ResourceProviderApi> resourceProviderProvider;
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;
   private final Provider<TrackingApi> trackingProvider;

   public InAppSurveyPresenter_Factory(Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider, Provider<TrackingApi> trackingProvider) {
      this.resourceProviderProvider = resourceProviderProvider;
      this.navigatorProvider = navigatorProvider;
      this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
      this.trackingProvider = trackingProvider;
   }

   public static InAppSurveyPresenter_Factory create(Provider<ResourceProviderApi> resourceProvider, Provider<NavigatorMethods> navigator, Provider<FeatureToggleRepositoryApi> featureToggleRepository, Provider<TrackingApi> tracking) {
      // Only wraps the providers, and no provider is read until get is called.
      return new InAppSurveyPresenter_Factory(resourceProvider, navigator, featureToggleRepository, tracking);
   }

   public static InAppSurveyPresenter newInstance(ResourceProviderApi resourceProvider, NavigatorMethods navigator, FeatureToggleRepositoryApi featureToggleRepository, TrackingApi tracking) {
      return new InAppSurveyPresenter(resourceProvider, navigator, featureToggleRepository, tracking);
   }

   @Override
   public InAppSurveyPresenter get() {
      // Providers are read in constructor order, and a new presenter is returned on every call.
      return newInstance(this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.featureToggleRepositoryProvider.get(), this.trackingProvider.get());
   }
}
