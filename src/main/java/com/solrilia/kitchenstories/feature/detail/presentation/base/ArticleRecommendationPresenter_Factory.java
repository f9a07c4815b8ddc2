package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds an ArticleRecommendationPresenter from five dependency sources, which are resolved only
 * when get() runs.
 */
public final class ArticleRecommendationPresenter_Factory implements eq0<ArticleRecommendationPresenter> {
  private final ch2<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

  private final ch2<ContentRepositoryApi> contentRepositoryProvider;

  private final ch2<ResourceProviderApi> resourceProvider;

  private final ch2<NavigatorMethods> navigatorProvider;

  private final ch2<TrackingApi> trackingProvider;

  public ArticleRecommendationPresenter_Factory(
      ch2<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      ch2<ContentRepositoryApi> contentRepositoryProvider,
      ch2<ResourceProviderApi> resourceProvider, ch2<NavigatorMethods> navigatorProvider,
      ch2<TrackingApi> trackingProvider) {
    this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ArticleRecommendationPresenter get() {
    // Resolves every source on each call, so each presenter gets its own load state and tracked
    // flag. The argument order must match the constructor.
    return newInstance(itemLikeUseCaseProvider.get(), contentRepositoryProvider.get(), resourceProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static ArticleRecommendationPresenter_Factory create(
      ch2<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      ch2<ContentRepositoryApi> contentRepositoryProvider,
      ch2<ResourceProviderApi> resourceProvider, ch2<NavigatorMethods> navigatorProvider,
      ch2<TrackingApi> trackingProvider) {
    return new ArticleRecommendationPresenter_Factory(itemLikeUseCaseProvider, contentRepositoryProvider, resourceProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Constructs the presenter directly from resolved values, and get() goes through here.
   */
  public static ArticleRecommendationPresenter newInstance(ItemLikeUseCaseMethods itemLikeUseCase,
      ContentRepositoryApi contentRepository, ResourceProviderApi resourceProvider,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new ArticleRecommendationPresenter(itemLikeUseCase, contentRepository, resourceProvider, navigator, tracking);
  }
}
