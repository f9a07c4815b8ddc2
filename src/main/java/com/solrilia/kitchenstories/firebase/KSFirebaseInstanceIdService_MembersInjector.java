/*
 * Sets the installation data repository on a KSFirebaseInstanceIdService by assigning its field
 * directly.
 */
package com.solrilia.kitchenstories.firebase;

import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;

public final class KSFirebaseInstanceIdService_MembersInjector {

    /**
     * Writes straight to the field, so that field must be visible from this package; a null
     * argument is stored as is.
     */
    public static void injectInstallationDataRepository(KSFirebaseInstanceIdService instance,
                                                        InstallationDataRepositoryApi installationDataRepository) {
        instance.installationDataRepository = installationDataRepository;
    }

}
