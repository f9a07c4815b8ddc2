/*
 * Provides ArticleRecommendationPresenter to Dagger. It holds one provider for each of the five
 * constructor dependencies and resolves all of them on every get. create wraps the providers in a
 * factory, and newInstance builds the presenter from resolved values. get goes through
 * newInstance, so the constructor is called in one place.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ArticleRecommendationPresenter_Factory implements Factory<ArticleRecommendationPresenter> {
  private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

  private final Provider<ContentRepositoryApi> contentRepositoryProvider;

  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public ArticleRecommendationPresenter_Factory(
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
  public ArticleRecommendationPresenter get() {
    // Every call constructs a new presenter, so each caller gets its own request state, failure
    // flag and tracking guard.
    return newInstance(itemLikeUseCaseProvider.get(), contentRepositoryProvider.get(), resourceProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static ArticleRecommendationPresenter_Factory create(
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<ResourceProviderApi> resourceProvider, Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new ArticleRecommendationPresenter_Factory(itemLikeUseCaseProvider, contentRepositoryProvider, resourceProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Hands resolved dependencies straight to the constructor, without going through any provider.
   */
  public static ArticleRecommendationPresenter newInstance(ItemLikeUseCaseMethods itemLikeUseCase,
      ContentRepositoryApi contentRepository, ResourceProviderApi resourceProvider,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new ArticleRecommendationPresenter(itemLikeUseCase, contentRepository, resourceProvider, navigator, tracking);
  }
}
