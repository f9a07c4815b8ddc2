/*
 * Writes the given repository directly into the service's installationDataRepository field, with
 * no checks on the argument.
 */
package com.solrilia.kitchenstories.firebase;

import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;

public final class KSFirebaseMessagingService_MembersInjector {
  public static void injectInstallationDataRepository(
      KSFirebaseMessagingService instance,
      InstallationDataRepositoryApi installationDataRepository) {
    instance.installationDataRepository = installationDataRepository;
  }
}
