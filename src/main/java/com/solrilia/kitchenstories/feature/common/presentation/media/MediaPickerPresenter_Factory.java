/*
 * Dagger factory for MediaPickerPresenter that stores a provider for each of the five constructor
 * dependencies: local media repository, permission provider, preferences, navigator and tracking.
 * Each get call resolves every provider and passes the values to newInstance, so every call
 * returns a new presenter. The static create and newInstance methods build the factory or the
 * presenter from outside code.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MediaPickerPresenter_Factory implements Factory<MediaPickerPresenter> {
  private final Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider;

  /**
   * Named permissionProvider like the constructor argument, but it holds a provider of the
   * permission service, not the service itself.
   */
  private final Provider<PermissionProviderApi> permissionProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public MediaPickerPresenter_Factory(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<PermissionProviderApi> permissionProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.localMediaRepositoryProvider = localMediaRepositoryProvider;
    this.permissionProvider = permissionProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Argument order matches the constructor; since each provider has a distinct type, swapping two
   * of them would not compile.
   */
  public static MediaPickerPresenter_Factory create(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<PermissionProviderApi> permissionProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new MediaPickerPresenter_Factory(localMediaRepositoryProvider, permissionProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Builds one presenter straight from resolved dependencies, without going through any provider.
   */
  public static MediaPickerPresenter newInstance(
      LocalMediaRepositoryApi localMediaRepository, PermissionProviderApi permissionProvider,
      KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
    return new MediaPickerPresenter(localMediaRepository, permissionProvider, preferences, navigator, tracking);
  }

  @Override
  public MediaPickerPresenter get() {
    // Resolves the providers left to right in constructor order; a scoped provider may hand back a
    // shared instance, while the presenter itself is always new.
    return newInstance(localMediaRepositoryProvider.get(), permissionProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }
}
