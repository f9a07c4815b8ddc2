/*
 * Fills the Firebase service's installation-service field from a provider. create and the
 * constructor only store the provider, and each injectMembers call fetches a fresh value from it
 * and assigns that directly to the package-visible field.
 */
package com.solrilia.kitchenstories.service.firebase;

import com.solrilia.kitchenstories.service.api.InstallationDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KSFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<KSFirebaseInstanceIdService> {
  private final Provider<InstallationDataService> mInstallationDataServiceProvider;

  public KSFirebaseInstanceIdService_MembersInjector(
      Provider<InstallationDataService> mInstallationDataServiceProvider) {
    // This guard runs only with Java assertions on; without them a null provider is kept and fails
    // at get().
    assert mInstallationDataServiceProvider != null;
    this.mInstallationDataServiceProvider = mInstallationDataServiceProvider;
  }

  public static MembersInjector<KSFirebaseInstanceIdService> create(
      Provider<InstallationDataService> mInstallationDataServiceProvider) {
    return new KSFirebaseInstanceIdService_MembersInjector(mInstallationDataServiceProvider);
  }

  @Override
  public void injectMembers(KSFirebaseInstanceIdService instance) {
    // A null target throws before the provider is called, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mInstallationDataService = mInstallationDataServiceProvider.get();
  }
}
