/*
 * Builds LikedFeedItemListPresenter instances from seven providers, one for each presenter
 * constructor argument. The constructor, or the static create method, stores the providers. Each
 * get call passes them to provideInstance, which pulls one value from each provider and calls the
 * presenter constructor. The factory caches no presenter, so every get builds a new one. Whether
 * those presenters share dependencies depends only on what the supplied providers return.
 */
package com.solrilia.kitchenstories.feature.likes.presentation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManager;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LikedFeedItemListPresenter_Factory implements Factory<LikedFeedItemListPresenter> {
  /**
   * The factory keeps providers rather than resolved values, so no dependency is fetched until get
   * or provideInstance runs.
   */
  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<UserContentRepositoryApi> userContentRepositoryProvider;

  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Stores the providers without calling them. The argument order must match provideInstance and
   * create, because all seven are passed by position.
   */
  public LikedFeedItemListPresenter_Factory(Provider<ShareManager> shareManagerProvider, Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.shareManagerProvider = shareManagerProvider;
    this.userContentRepositoryProvider = userContentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call returns a new presenter.
   */
  @Override
  public LikedFeedItemListPresenter get() {
    return provideInstance(shareManagerProvider, userContentRepositoryProvider, userRepositoryProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Calls get on each provider in parameter order, share manager first and tracking last, and
   * passes the results straight to the presenter constructor. A null provider throws
   * NullPointerException here.
   */
  public static LikedFeedItemListPresenter provideInstance(Provider<ShareManager> shareManagerProvider, Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new LikedFeedItemListPresenter(shareManagerProvider.get(), userContentRepositoryProvider.get(), userRepositoryProvider.get(), eventBusProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static LikedFeedItemListPresenter_Factory create(Provider<ShareManager> shareManagerProvider, Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new LikedFeedItemListPresenter_Factory(shareManagerProvider, userContentRepositoryProvider, userRepositoryProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
