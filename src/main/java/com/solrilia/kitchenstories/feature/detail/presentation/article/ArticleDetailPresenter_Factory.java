/*
 * Supplies ArticleDetailPresenter instances to Dagger. The factory holds thirteen javax.inject
 * providers, one for each constructor dependency. Each call to get pulls a value from every
 * provider and passes them to the presenter constructor. The static create method wraps a set of
 * providers into a factory. newInstance builds a presenter straight from dependencies that are
 * already resolved, so both paths end in the same constructor call.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.article;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenterMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenterMethods;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so the object graph can
 * use this class wherever a provider of the presenter is needed.
 */
public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  /**
   * Fields follow the constructor parameter order of ArticleDetailPresenter, and get resolves them
   * in that same order.
   */
  private final Provider<ArticleRecommendationPresenterMethods> articleRecommendationPresenterProvider;

  private final Provider<CommentsPreviewPresenterMethods> commentsPreviewPresenterProvider;

  private final Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider;

  private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

  private final Provider<ContentRepositoryApi> contentRepositoryProvider;

  private final Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider;

  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<ShareManagerApi> shareManagerProvider;

  /**
   * Despite its name, this holds a Provider; calling get on it yields the SystemTimeProviderApi.
   */
  private final Provider<SystemTimeProviderApi> systemTimeProvider;

  private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Calling get on this Provider yields the ResourceProviderApi that the presenter receives.
   */
  private final Provider<ResourceProviderApi> resourceProvider;

  /**
   * Only stores the providers. No dependency is resolved until get runs, so building the factory
   * never touches the dependencies themselves.
   */
  public ArticleDetailPresenter_Factory(Provider<ArticleRecommendationPresenterMethods> articleRecommendationPresenterProvider,
      Provider<CommentsPreviewPresenterMethods> commentsPreviewPresenterProvider,
      Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider,
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<ShareManagerApi> shareManagerProvider,
      Provider<SystemTimeProviderApi> systemTimeProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider,
      Provider<ResourceProviderApi> resourceProvider) {
    this.articleRecommendationPresenterProvider = articleRecommendationPresenterProvider;
    this.commentsPreviewPresenterProvider = commentsPreviewPresenterProvider;
    this.videoAutoPlayPresenterProvider = videoAutoPlayPresenterProvider;
    this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.userCookbookRepositoryProvider = userCookbookRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    // Every call resolves all thirteen providers again. Whether the presenter gets shared or fresh
    // dependencies depends on what each provider returns. A provider that throws stops the call
    // before any presenter is constructed.
    return newInstance(articleRecommendationPresenterProvider.get(), commentsPreviewPresenterProvider.get(), videoAutoPlayPresenterProvider.get(), itemLikeUseCaseProvider.get(), contentRepositoryProvider.get(), userCookbookRepositoryProvider.get(), userRepositoryProvider.get(), shareManagerProvider.get(), systemTimeProvider.get(), kitchenPreferencesProvider.get(), navigatorProvider.get(), trackingProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point that only forwards the providers to the constructor and adds no logic of
   * its own.
   */
  public static ArticleDetailPresenter_Factory create(
      Provider<ArticleRecommendationPresenterMethods> articleRecommendationPresenterProvider,
      Provider<CommentsPreviewPresenterMethods> commentsPreviewPresenterProvider,
      Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider,
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<ShareManagerApi> shareManagerProvider,
      Provider<SystemTimeProviderApi> systemTimeProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider,
      Provider<ResourceProviderApi> resourceProvider) {
    return new ArticleDetailPresenter_Factory(articleRecommendationPresenterProvider, commentsPreviewPresenterProvider, videoAutoPlayPresenterProvider, itemLikeUseCaseProvider, contentRepositoryProvider, userCookbookRepositoryProvider, userRepositoryProvider, shareManagerProvider, systemTimeProvider, kitchenPreferencesProvider, navigatorProvider, trackingProvider, resourceProvider);
  }

  /**
   * Builds a presenter from resolved values without going through providers. get delegates here,
   * so the constructor call is kept in one place.
   */
  public static ArticleDetailPresenter newInstance(
      ArticleRecommendationPresenterMethods articleRecommendationPresenter,
      CommentsPreviewPresenterMethods commentsPreviewPresenter,
      VideoAutoPlayPresenterMethods videoAutoPlayPresenter,
      ItemLikeUseCaseMethods itemLikeUseCase, ContentRepositoryApi contentRepository,
      UserCookbookRepositoryApi userCookbookRepository, UserRepositoryApi userRepository,
      ShareManagerApi shareManager, SystemTimeProviderApi systemTimeProvider,
      KitchenPreferencesApi kitchenPreferences, NavigatorMethods navigator, TrackingApi tracking,
      ResourceProviderApi resourceProvider) {
    return new ArticleDetailPresenter(articleRecommendationPresenter, commentsPreviewPresenter, videoAutoPlayPresenter, itemLikeUseCase, contentRepository, userCookbookRepository, userRepository, shareManager, systemTimeProvider, kitchenPreferences, navigator, tracking, resourceProvider);
  }
}
