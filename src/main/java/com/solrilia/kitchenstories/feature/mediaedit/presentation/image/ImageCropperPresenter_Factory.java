/*
 * Dagger factory that builds ImageCropperPresenter instances from three providers: one each for
 * the repository, the navigator and tracking. create wraps the providers. get pulls a value from
 * each provider and passes them to newInstance, which calls the constructor directly.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.image;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageCropperPresenter_Factory implements Factory<ImageCropperPresenter> {
  private final Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public ImageCropperPresenter_Factory(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.localMediaRepositoryProvider = localMediaRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ImageCropperPresenter get() {
    // Each call asks every provider again and constructs a new presenter. Nothing is cached here,
    // so any sharing depends on what the providers return.
    return newInstance(localMediaRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static ImageCropperPresenter_Factory create(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new ImageCropperPresenter_Factory(localMediaRepositoryProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without any providers.
   */
  public static ImageCropperPresenter newInstance(
      LocalMediaRepositoryApi localMediaRepository, NavigatorMethods navigator,
      TrackingApi tracking) {
    return new ImageCropperPresenter(localMediaRepository, navigator, tracking);
  }
}
