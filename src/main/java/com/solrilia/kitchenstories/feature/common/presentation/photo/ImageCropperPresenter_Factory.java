/*
 * Dagger factory that builds an ImageCropperPresenter from two providers, a local image repository
 * and tracking. The providers are stored once, through the constructor or create. Each get call
 * then resolves both and passes them to a new presenter.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo;

import com.solrilia.kitchenstories.repo.localimage.LocalImageRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCropperPresenter_Factory implements Factory<ImageCropperPresenter> {
  public final Provider<LocalImageRepositoryApi> localImageRepositoryProvider;

  public final Provider<TrackingApi> trackingProvider;

  public ImageCropperPresenter_Factory(
      Provider<LocalImageRepositoryApi> localImageRepositoryProvider,
      Provider<TrackingApi> trackingProvider) {
    this.localImageRepositoryProvider = localImageRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ImageCropperPresenter get() {
    // The arguments follow the presenter constructor's order, repository first and tracking
    // second. A new presenter is made on every call.
    return new ImageCropperPresenter(localImageRepositoryProvider.get(), trackingProvider.get());
  }

  public static ImageCropperPresenter_Factory create(
      Provider<LocalImageRepositoryApi> localImageRepositoryProvider,
      Provider<TrackingApi> trackingProvider) {
    return new ImageCropperPresenter_Factory(localImageRepositoryProvider, trackingProvider);
  }
}
