/*
 * Dagger factory that constructs PaywallViewModel from six injected dependencies: subscription and
 * user repositories, the packages use case, a resource provider, a navigator and tracking. It
 * keeps one Provider per dependency and resolves all six on every get call, so each call returns a
 * new view model; whether the dependencies themselves are shared depends on how their providers
 * are bound.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  /**
   * The six provider fields are set once in the constructor and follow the same order as the view
   * model's constructor parameters.
   */
  private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;

  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<SubscriptionPackagesUseCaseMethods> subscriptionPackagesUseCaseProvider;

  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public PaywallViewModel_Factory(Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<SubscriptionPackagesUseCaseMethods> subscriptionPackagesUseCaseProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionPackagesUseCaseProvider = subscriptionPackagesUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in field order; a provider
    // that throws stops construction before later ones are asked.
    return newInstance(subscriptionRepositoryProvider.get(), userRepositoryProvider.get(), subscriptionPackagesUseCaseProvider.get(), resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static PaywallViewModel_Factory create(
      Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<SubscriptionPackagesUseCaseMethods> subscriptionPackagesUseCaseProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    // Stores the providers without resolving any of them.
    return new PaywallViewModel_Factory(subscriptionRepositoryProvider, userRepositoryProvider, subscriptionPackagesUseCaseProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
  }

  public static PaywallViewModel newInstance(
      SubscriptionRepositoryApi subscriptionRepository, UserRepositoryApi userRepository,
      SubscriptionPackagesUseCaseMethods subscriptionPackagesUseCase,
      ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
    // Builds the view model directly from ready instances, bypassing providers; argument positions
    // must match the PaywallViewModel constructor exactly.
    return new PaywallViewModel(subscriptionRepository, userRepository, subscriptionPackagesUseCase, resourceProvider, navigator, tracking);
  }
}
