package com.solrilia.kitchenstories.feature.common.presentation.media;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get call builds a new presenter and reads all five dependencies from their providers at
 * that moment.
 */
public final class MediaPickerPresenter_Factory implements eq0<MediaPickerPresenter> {
  private final ch2<LocalMediaRepositoryApi> localMediaRepositoryProvider;

  private final ch2<PermissionProviderApi> permissionProvider;

  private final ch2<KitchenPreferencesApi> preferencesProvider;

  private final ch2<NavigatorMethods> navigatorProvider;

  private final ch2<TrackingApi> trackingProvider;

  /**
   * The constructor, create, newInstance and get all take or pass the dependencies in the
   * presenter constructor's order. Since the five provider types all differ, swapping two of them
   * fails to compile rather than miswiring.
   */
  public MediaPickerPresenter_Factory(
      ch2<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      ch2<PermissionProviderApi> permissionProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<NavigatorMethods> navigatorProvider,
      ch2<TrackingApi> trackingProvider) {
    this.localMediaRepositoryProvider = localMediaRepositoryProvider;
    this.permissionProvider = permissionProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  public static MediaPickerPresenter_Factory create(
      ch2<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      ch2<PermissionProviderApi> permissionProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<NavigatorMethods> navigatorProvider,
      ch2<TrackingApi> trackingProvider) {
    return new MediaPickerPresenter_Factory(localMediaRepositoryProvider, permissionProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without going through
   * providers.
   */
  public static MediaPickerPresenter newInstance(
      LocalMediaRepositoryApi localMediaRepository, PermissionProviderApi permissionProvider,
      KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
    return new MediaPickerPresenter(localMediaRepository, permissionProvider, preferences, navigator, tracking);
  }

  @Override
  public MediaPickerPresenter get() {
    return newInstance(localMediaRepositoryProvider.get(), permissionProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }
}
