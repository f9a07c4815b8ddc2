/*
 * Dagger factory that builds UgcChefsNotePresenter from providers of the UGC repository and the
 * tracking API. get() asks both providers on each call and passes the results to newInstance, so
 * every call yields a new presenter. create only wraps the providers, and newInstance constructs
 * directly from ready instances.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcChefsNotePresenter_Factory implements Factory<UgcChefsNotePresenter> {
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  private final Provider<TrackingApi> trackingProvider;

  public UgcChefsNotePresenter_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<TrackingApi> trackingProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public UgcChefsNotePresenter get() {
    // Both providers are queried on every call; nothing is cached here.
    return newInstance(ugcRepositoryProvider.get(), trackingProvider.get());
  }

  public static UgcChefsNotePresenter_Factory create(
      Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<TrackingApi> trackingProvider) {
    return new UgcChefsNotePresenter_Factory(ugcRepositoryProvider, trackingProvider);
  }

  public static UgcChefsNotePresenter newInstance(UgcRepositoryApi ugcRepository,
      TrackingApi tracking) {
    return new UgcChefsNotePresenter(ugcRepository, tracking);
  }
}
