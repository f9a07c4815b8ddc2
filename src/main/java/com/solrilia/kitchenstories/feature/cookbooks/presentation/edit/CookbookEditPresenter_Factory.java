/*
 * Dagger factory for CookbookEditPresenter. It keeps providers for the repository, navigator and
 * tracking, resolves all three on every get(), and passes them to newInstance, which calls the
 * presenter constructor. create wraps given providers in a new factory.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CookbookEditPresenter_Factory implements Factory<CookbookEditPresenter> {
  private final Provider<UserCookbookRepositoryApi> userCookbookRepository;

  private final Provider<NavigatorMethods> navigator;

  private final Provider<TrackingApi> tracking;

  public CookbookEditPresenter_Factory(
      Provider<UserCookbookRepositoryApi> userCookbookRepository,
      Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
    this.userCookbookRepository = userCookbookRepository;
    this.navigator = navigator;
    this.tracking = tracking;
  }

  @Override
  public CookbookEditPresenter get() {
    // Each call builds a fresh presenter, and setCookbook must still be called on it before use.
    return newInstance(userCookbookRepository.get(), navigator.get(), tracking.get());
  }

  public static CookbookEditPresenter_Factory create(
      Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new CookbookEditPresenter_Factory(userCookbookRepositoryProvider, navigatorProvider, trackingProvider);
  }

  /**
   * The presenter constructor null-checks every argument, so a null value fails here with an
   * exception.
   */
  public static CookbookEditPresenter newInstance(UserCookbookRepositoryApi userCookbookRepository,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new CookbookEditPresenter(userCookbookRepository, navigator, tracking);
  }
}
