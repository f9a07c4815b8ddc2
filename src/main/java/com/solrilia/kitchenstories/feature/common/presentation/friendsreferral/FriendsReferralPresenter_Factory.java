package com.solrilia.kitchenstories.feature.common.presentation.friendsreferral;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get call builds a new presenter and reads all three dependencies from their providers at
 * that moment.
 */
public final class FriendsReferralPresenter_Factory implements eq0<FriendsReferralPresenter> {
  private final ch2<ShareManagerApi> shareManagerProvider;

  private final ch2<KitchenPreferencesApi> preferencesProvider;

  private final ch2<TrackingApi> trackingProvider;

  public FriendsReferralPresenter_Factory(ch2<ShareManagerApi> shareManagerProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<TrackingApi> trackingProvider) {
    this.shareManagerProvider = shareManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackingProvider = trackingProvider;
  }

  public static FriendsReferralPresenter_Factory create(
      ch2<ShareManagerApi> shareManagerProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<TrackingApi> trackingProvider) {
    return new FriendsReferralPresenter_Factory(shareManagerProvider, preferencesProvider, trackingProvider);
  }

  /**
   * Arguments are passed positionally, so they must stay in constructor order: share manager,
   * preferences, tracking.
   */
  public static FriendsReferralPresenter newInstance(ShareManagerApi shareManager,
      KitchenPreferencesApi preferences, TrackingApi tracking) {
    return new FriendsReferralPresenter(shareManager, preferences, tracking);
  }

  @Override
  public FriendsReferralPresenter get() {
    return newInstance(shareManagerProvider.get(), preferencesProvider.get(), trackingProvider.get());
  }
}
