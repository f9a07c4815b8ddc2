/*
 * Dagger factory for FriendsReferralPresenter that keeps one provider per constructor dependency
 * and builds a new presenter on every get call. The providers are resolved only when get runs, not
 * when the factory is created.
 */
package com.solrilia.kitchenstories.feature.common.presentation.friendsreferral;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FriendsReferralPresenter_Factory implements Factory<FriendsReferralPresenter> {
  private final Provider<ShareManagerApi> shareManagerProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<TrackingApi> trackingProvider;

  public FriendsReferralPresenter_Factory(Provider<ShareManagerApi> shareManagerProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<TrackingApi> trackingProvider) {
    this.shareManagerProvider = shareManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Static entry point that wraps the three providers in a new factory; argument order must match
   * the constructor.
   */
  public static FriendsReferralPresenter_Factory create(
      Provider<ShareManagerApi> shareManagerProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<TrackingApi> trackingProvider) {
    return new FriendsReferralPresenter_Factory(shareManagerProvider, preferencesProvider, trackingProvider);
  }

  /**
   * Builds the presenter from already resolved dependencies; the constructor rejects any null
   * argument.
   */
  public static FriendsReferralPresenter newInstance(ShareManagerApi shareManager,
      KitchenPreferencesApi preferences, TrackingApi tracking) {
    return new FriendsReferralPresenter(shareManager, preferences, tracking);
  }

  @Override
  public FriendsReferralPresenter get() {
    // Resolves share manager, preferences and tracking in that order, each through its own
    // provider.
    return newInstance(shareManagerProvider.get(), preferencesProvider.get(), trackingProvider.get());
  }
}
