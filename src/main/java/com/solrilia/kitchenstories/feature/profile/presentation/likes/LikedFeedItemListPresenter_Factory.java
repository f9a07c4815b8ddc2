/*
 * Dagger factory for the liked-items presenter. It holds one Provider per constructor dependency,
 * and get() reads each provider in constructor order and passes the values to newInstance, so
 * every get() call constructs a new presenter. create only wraps the providers, while newInstance
 * builds from dependencies that are already resolved.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.likes;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LikedFeedItemListPresenter_Factory implements Factory<LikedFeedItemListPresenter> {
  /**
   * Providers are only read when get() runs, never when the factory is built.
   */
  private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

  private final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider;

  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public LikedFeedItemListPresenter_Factory(Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<UserLikeRepositoryApi> userLikeRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
    this.userLikeRepositoryProvider = userLikeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public LikedFeedItemListPresenter get() {
    // The argument order must match the presenter constructor, which takes six dependencies in
    // this order.
    return newInstance(itemLikeUseCaseProvider.get(), userLikeRepositoryProvider.get(), userRepositoryProvider.get(), resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static LikedFeedItemListPresenter_Factory create(
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<UserLikeRepositoryApi> userLikeRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new LikedFeedItemListPresenter_Factory(itemLikeUseCaseProvider, userLikeRepositoryProvider, userRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Skips the providers and builds the presenter straight from the given dependencies.
   */
  public static LikedFeedItemListPresenter newInstance(
      ItemLikeUseCaseMethods itemLikeUseCase, UserLikeRepositoryApi userLikeRepository,
      UserRepositoryApi userRepository, ResourceProviderApi resourceProvider,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new LikedFeedItemListPresenter(itemLikeUseCase, userLikeRepository, userRepository, resourceProvider, navigator, tracking);
  }
}
