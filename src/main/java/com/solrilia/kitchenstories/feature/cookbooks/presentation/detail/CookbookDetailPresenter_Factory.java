/*
 * Dagger factory that builds CookbookDetailPresenter from seven injected dependencies. The
 * constructor stores one Provider per dependency. get() asks each provider for a value at call
 * time and hands the values to newInstance, which calls the presenter constructor in the same
 * argument order. create is the static entry point that wraps given providers in a new factory,
 * and newInstance lets callers build the presenter straight from values they already have.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.detail;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Nothing here keeps the built presenter, so each get() call constructs a separate presenter
 * instance.
 */
public final class CookbookDetailPresenter_Factory implements Factory<CookbookDetailPresenter> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get() runs.
   */
  private final Provider<ItemLikeUseCaseMethods> itemLikeUseCase;

  private final Provider<UserCookbookRepositoryApi> userCookbookRepository;

  private final Provider<UserRepositoryApi> userRepository;

  private final Provider<SubscriptionRepositoryApi> subscriptionRepository;

  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<NavigatorMethods> navigator;

  private final Provider<TrackingApi> tracking;

  public CookbookDetailPresenter_Factory(Provider<ItemLikeUseCaseMethods> itemLikeUseCase,
      Provider<UserCookbookRepositoryApi> userCookbookRepository,
      Provider<UserRepositoryApi> userRepository,
      Provider<SubscriptionRepositoryApi> subscriptionRepository,
      Provider<ResourceProviderApi> resourceProvider, Provider<NavigatorMethods> navigator,
      Provider<TrackingApi> tracking) {
    this.itemLikeUseCase = itemLikeUseCase;
    this.userCookbookRepository = userCookbookRepository;
    this.userRepository = userRepository;
    this.subscriptionRepository = subscriptionRepository;
    this.resourceProvider = resourceProvider;
    this.navigator = navigator;
    this.tracking = tracking;
  }

  @Override
  public CookbookDetailPresenter get() {
    // Each provider is resolved here on every call, in the order newInstance expects; that order
    // must match the CookbookDetailPresenter constructor signature.
    return newInstance(itemLikeUseCase.get(), userCookbookRepository.get(), userRepository.get(), subscriptionRepository.get(), resourceProvider.get(), navigator.get(), tracking.get());
  }

  public static CookbookDetailPresenter_Factory create(
      Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
      Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    // The providers are passed through unchanged, so the factory shares the caller's provider
    // objects.
    return new CookbookDetailPresenter_Factory(itemLikeUseCaseProvider, userCookbookRepositoryProvider, userRepositoryProvider, subscriptionRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
  }

  public static CookbookDetailPresenter newInstance(ItemLikeUseCaseMethods itemLikeUseCase,
      UserCookbookRepositoryApi userCookbookRepository, UserRepositoryApi userRepository,
      SubscriptionRepositoryApi subscriptionRepository, ResourceProviderApi resourceProvider,
      NavigatorMethods navigator, TrackingApi tracking) {
    // Used by get(), and the only place in this factory that calls the presenter constructor.
    return new CookbookDetailPresenter(itemLikeUseCase, userCookbookRepository, userRepository, subscriptionRepository, resourceProvider, navigator, tracking);
  }
}
