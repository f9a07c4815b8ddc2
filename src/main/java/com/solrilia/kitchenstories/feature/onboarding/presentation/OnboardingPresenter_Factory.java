package com.solrilia.kitchenstories.feature.onboarding.presentation;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProviderApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a fresh OnboardingPresenter on every get(), reading each dependency from its provider at
 * that moment.
 */
public final class OnboardingPresenter_Factory implements eq0<OnboardingPresenter> {
  private final ch2<FeedRepositoryApi> feedRepositoryProvider;

  private final ch2<ExoPlayerProviderApi> exoPlayerProviderProvider;

  private final ch2<KitchenPreferencesApi> preferencesProvider;

  private final ch2<NavigatorMethods> navigatorProvider;

  private final ch2<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;

  private final ch2<TrackingApi> trackingProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public OnboardingPresenter_Factory(ch2<FeedRepositoryApi> feedRepositoryProvider,
      ch2<ExoPlayerProviderApi> exoPlayerProviderProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<NavigatorMethods> navigatorProvider,
      ch2<FeatureToggleRepositoryApi> featureToggleRepositoryProvider,
      ch2<TrackingApi> trackingProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.exoPlayerProviderProvider = exoPlayerProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Provider order must match the constructor's parameter order, because both parameter lists
   * contain only distinct interface types, and swapping two entries of the same type would still
   * compile.
   */
  @Override
  public OnboardingPresenter get() {
    return newInstance(feedRepositoryProvider.get(), exoPlayerProviderProvider.get(), preferencesProvider.get(), navigatorProvider.get(), featureToggleRepositoryProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without resolving them.
   */
  public static OnboardingPresenter_Factory create(
      ch2<FeedRepositoryApi> feedRepositoryProvider,
      ch2<ExoPlayerProviderApi> exoPlayerProviderProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<NavigatorMethods> navigatorProvider,
      ch2<FeatureToggleRepositoryApi> featureToggleRepositoryProvider,
      ch2<TrackingApi> trackingProvider) {
    return new OnboardingPresenter_Factory(feedRepositoryProvider, exoPlayerProviderProvider, preferencesProvider, navigatorProvider, featureToggleRepositoryProvider, trackingProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies and bypasses the providers entirely.
   */
  public static OnboardingPresenter newInstance(FeedRepositoryApi feedRepository,
      ExoPlayerProviderApi exoPlayerProvider, KitchenPreferencesApi preferences,
      NavigatorMethods navigator, FeatureToggleRepositoryApi featureToggleRepository,
      TrackingApi tracking) {
    return new OnboardingPresenter(feedRepository, exoPlayerProvider, preferences, navigator, featureToggleRepository, tracking);
  }
}
