/*
 * Dagger factory that builds a PhotoPickerPresenter from five providers: local image repository,
 * permissions, kitchen preferences, navigator and tracking. The providers are stored once, either
 * through the constructor or the static create method. Each get call resolves all five and hands
 * them to a fresh presenter. A caller that needs one shared presenter must keep the result itself.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.repo.localimage.LocalImageRepositoryApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPickerPresenter_Factory implements Factory<PhotoPickerPresenter> {
  public final Provider<LocalImageRepositoryApi> localImageRepositoryProvider;

  public final Provider<PermissionProviderApi> permissionProvider;

  public final Provider<KitchenPreferencesApi> preferencesProvider;

  public final Provider<NavigatorMethods> navigatorProvider;

  public final Provider<TrackingApi> trackingProvider;

  public PhotoPickerPresenter_Factory(
      Provider<LocalImageRepositoryApi> localImageRepositoryProvider,
      Provider<PermissionProviderApi> permissionProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.localImageRepositoryProvider = localImageRepositoryProvider;
    this.permissionProvider = permissionProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public PhotoPickerPresenter get() {
    // Each provider's get runs on every call, so building one presenter takes five lookups in
    // constructor order. If any lookup throws, no presenter is returned.
    return new PhotoPickerPresenter(localImageRepositoryProvider.get(), permissionProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that takes the same five providers in the same order as the constructor and
   * returns a factory holding them.
   */
  public static PhotoPickerPresenter_Factory create(
      Provider<LocalImageRepositoryApi> localImageRepositoryProvider,
      Provider<PermissionProviderApi> permissionProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new PhotoPickerPresenter_Factory(localImageRepositoryProvider, permissionProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
