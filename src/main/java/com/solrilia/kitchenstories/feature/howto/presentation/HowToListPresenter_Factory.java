/*
 * Builds HowToListPresenter instances from three providers for the repository, navigator and
 * tracking; get() constructs a new presenter on every call, while newInstance builds one from
 * objects the caller already has.
 */
package com.solrilia.kitchenstories.feature.howto.presentation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HowToListPresenter_Factory implements Factory<HowToListPresenter> {
  private final Provider<ContentRepositoryApi> contentRepositoryProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public HowToListPresenter_Factory(Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public HowToListPresenter get() {
    // Each call asks every provider for a value, so the providers decide whether dependencies are
    // shared between presenters.
    return newInstance(contentRepositoryProvider.get(), navigatorProvider.get(),
        trackingProvider.get());
  }

  public static HowToListPresenter_Factory create(
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new HowToListPresenter_Factory(contentRepositoryProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Bypasses the providers; get() uses it, and it also accepts plain objects.
   */
  public static HowToListPresenter newInstance(ContentRepositoryApi contentRepository,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new HowToListPresenter(contentRepository, navigator, tracking);
  }
}
