/*
 * Builds a new TagFilterPresenter for Dagger from a single tracking provider. The provider is only
 * queried when get() runs, so each call yields a fresh presenter.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.tagfilter;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagFilterPresenter_Factory implements Factory<TagFilterPresenter> {
  public final Provider<TrackingApi> trackingProvider;

  public TagFilterPresenter_Factory(Provider<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public TagFilterPresenter get() {
    return new TagFilterPresenter(trackingProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static TagFilterPresenter_Factory create(Provider<TrackingApi> trackingProvider) {
    return new TagFilterPresenter_Factory(trackingProvider);
  }
}
