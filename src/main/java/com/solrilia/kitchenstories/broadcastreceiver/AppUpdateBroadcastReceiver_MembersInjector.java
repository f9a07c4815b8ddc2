/*
 * Sets the receiver's repository field directly so that field injection can fill it before
 * onReceive reads it.
 */
package com.solrilia.kitchenstories.broadcastreceiver;

import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;

public final class AppUpdateBroadcastReceiver_MembersInjector {
    public static void injectInstallationDataRepository(AppUpdateBroadcastReceiver instance, InstallationDataRepositoryApi installationDataRepository) {
        instance.installationDataRepository = installationDataRepository;
    }
}
