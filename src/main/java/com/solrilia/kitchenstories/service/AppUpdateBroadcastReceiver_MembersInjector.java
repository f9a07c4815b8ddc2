/*
 * Fills the receiver's installation-service field from a provider. The constructor or create keeps
 * the provider, and each injectMembers call asks it for a value and assigns that straight to the
 * package-visible field.
 */
package com.solrilia.kitchenstories.service;

import com.solrilia.kitchenstories.service.api.InstallationDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateBroadcastReceiver_MembersInjector
    implements MembersInjector<AppUpdateBroadcastReceiver> {
  private final Provider<InstallationDataService> mInstallationDataServiceProvider;

  public AppUpdateBroadcastReceiver_MembersInjector(
      Provider<InstallationDataService> mInstallationDataServiceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // later at get().
    assert mInstallationDataServiceProvider != null;
    this.mInstallationDataServiceProvider = mInstallationDataServiceProvider;
  }

  public static MembersInjector<AppUpdateBroadcastReceiver> create(
      Provider<InstallationDataService> mInstallationDataServiceProvider) {
    return new AppUpdateBroadcastReceiver_MembersInjector(mInstallationDataServiceProvider);
  }

  @Override
  public void injectMembers(AppUpdateBroadcastReceiver instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mInstallationDataService = mInstallationDataServiceProvider.get();
  }
}
