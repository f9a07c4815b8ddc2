/*
 * Supplies ImageCropperPresenter instances to Dagger. It keeps providers for local media access,
 * navigation and tracking, and resolves none of them until get(), so constructing the factory
 * triggers no work in those dependencies. create offers the same construction through a static
 * call.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCropperPresenter_Factory implements Factory<ImageCropperPresenter> {
  public final Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider;

  public final Provider<NavigatorMethods> navigatorProvider;

  public final Provider<TrackingApi> trackingProvider;

  public ImageCropperPresenter_Factory(Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.localMediaRepositoryProvider = localMediaRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ImageCropperPresenter get() {
    // Resolves each provider in turn, local media first, and passes the values by position, so
    // reordering either list would mismatch the constructor's parameters. Every call produces a
    // new presenter.
    return new ImageCropperPresenter(localMediaRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static ImageCropperPresenter_Factory create(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new ImageCropperPresenter_Factory(localMediaRepositoryProvider, navigatorProvider, trackingProvider);
  }
}
