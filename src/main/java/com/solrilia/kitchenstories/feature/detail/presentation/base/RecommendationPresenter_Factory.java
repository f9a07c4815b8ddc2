/*
 * Creates RecommendationPresenter instances for Dagger from five injected providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() then asks
 * every provider for a value and passes the results to the presenter constructor. create is a
 * static equivalent of the constructor.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationPresenter_Factory implements Factory<RecommendationPresenter> {
  public final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

  public final Provider<ContentRepositoryApi> contentRepositoryProvider;

  public final Provider<ResourceProviderApi> resourceProvider;

  public final Provider<NavigatorMethods> navigatorProvider;

  public final Provider<TrackingApi> trackingProvider;

  public RecommendationPresenter_Factory(
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<ResourceProviderApi> resourceProvider, Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RecommendationPresenter get() {
    // Argument order must match RecommendationPresenter's constructor parameters. Each call builds
    // a new presenter, and whether dependencies are shared between presenters depends on what each
    // provider returns.
    return new RecommendationPresenter(itemLikeUseCaseProvider.get(), contentRepositoryProvider.get(), resourceProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that wraps the same five providers as the constructor, in the same order,
   * without resolving any of them.
   */
  public static RecommendationPresenter_Factory create(
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<ResourceProviderApi> resourceProvider, Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new RecommendationPresenter_Factory(itemLikeUseCaseProvider, contentRepositoryProvider, resourceProvider, navigatorProvider, trackingProvider);
  }
}
