package com.solrilia.kitchenstories.feature.common.presentation.survey;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds InAppSurveyPresenter instances. It holds providers rather than resolved values.
 */
public final class InAppSurveyPresenter_Factory implements eq0<InAppSurveyPresenter> {
   private final ch2<ResourceProviderApi> resourceProviderProvider;
   private final ch2<NavigatorMethods> navigatorProvider;
   private final ch2<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;
   private final ch2<TrackingApi> trackingProvider;

   public InAppSurveyPresenter_Factory(ch2<ResourceProviderApi> resourceProviderProvider, ch2<NavigatorMethods> navigatorProvider, ch2<FeatureToggleRepositoryApi> featureToggleRepositoryProvider, ch2<TrackingApi> trackingProvider) {
      this.resourceProviderProvider = resourceProviderProvider;
      this.navigatorProvider = navigatorProvider;
      this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
      this.trackingProvider = trackingProvider;
   }

   /**
    * Static entry point. The argument order must match the constructor's.
    */
   public static InAppSurveyPresenter_Factory create(ch2<ResourceProviderApi> resourceProvider, ch2<NavigatorMethods> navigator, ch2<FeatureToggleRepositoryApi> featureToggleRepository, ch2<TrackingApi> tracking) {
      return new InAppSurveyPresenter_Factory(resourceProvider, navigator, featureToggleRepository, tracking);
   }

   /**
    * Builds a presenter directly from ready instances, without going through any provider.
    */
   public static InAppSurveyPresenter newInstance(ResourceProviderApi resourceProvider, NavigatorMethods navigator, FeatureToggleRepositoryApi featureToggleRepository, TrackingApi tracking) {
      return new InAppSurveyPresenter(resourceProvider, navigator, featureToggleRepository, tracking);
   }

   /**
    * Each call resolves all four providers afresh and returns a new presenter, so no presenter is
    * shared between calls.
    */
   @Override
   public InAppSurveyPresenter get() {
      return newInstance(this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.featureToggleRepositoryProvider.get(), this.trackingProvider.get());
   }
}
