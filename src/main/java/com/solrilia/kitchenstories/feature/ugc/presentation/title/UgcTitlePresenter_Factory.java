/*
 * Dagger factory for UgcTitlePresenter that holds one Provider per constructor argument. Each
 * get() asks every provider for a value and builds a new presenter through newInstance, so whether
 * the dependencies are shared between presenters depends on the providers themselves. create only
 * wraps the three providers; newInstance builds a presenter from ready values without touching any
 * provider.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.title;

import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcTitlePresenter_Factory implements Factory<UgcTitlePresenter> {
   private final Provider<MediaPickerPresenterMethods> mediaPickerProvider;
   private final Provider<UgcRepositoryApi> ugcRepositoryProvider;
   private final Provider<TrackingApi> trackingProvider;

   public UgcTitlePresenter_Factory(Provider<MediaPickerPresenterMethods> mediaPickerProvider, Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<TrackingApi> trackingProvider) {
      super();
      this.mediaPickerProvider = mediaPickerProvider;
      this.ugcRepositoryProvider = ugcRepositoryProvider;
      this.trackingProvider = trackingProvider;
   }

   @Override
   public UgcTitlePresenter get() {
      // Providers are read in constructor order: media picker, repository, tracking.
      return newInstance(this.mediaPickerProvider.get(), this.ugcRepositoryProvider.get(), this.trackingProvider.get());
   }

   public static UgcTitlePresenter_Factory create(Provider<MediaPickerPresenterMethods> mediaPickerProvider, Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<TrackingApi> trackingProvider) {
      return new UgcTitlePresenter_Factory(mediaPickerProvider, ugcRepositoryProvider, trackingProvider);
   }

   public static UgcTitlePresenter newInstance(MediaPickerPresenterMethods mediaPickerPresenter, UgcRepositoryApi ugcRepository, TrackingApi tracking) {
      return new UgcTitlePresenter(mediaPickerPresenter, ugcRepository, tracking);
   }
}
