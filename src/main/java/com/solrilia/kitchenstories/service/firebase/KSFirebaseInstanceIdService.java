/*
 * Reacts to a new Firebase messaging token by having the installation service update the
 * installation. The service is injected from the app component in onCreate, which the platform
 * runs before onNewToken.
 */
package com.solrilia.kitchenstories.service.firebase;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.google.firebase.messaging.FirebaseMessagingService;

import javax.inject.Inject;

public class KSFirebaseInstanceIdService extends FirebaseMessagingService {
    @Inject
    InstallationDataService mInstallationDataService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Inject after super.onCreate(); the field stays null until this runs, and onNewToken
        // uses it.
        KitchenStoriesApp.getAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        // The token itself is not passed on; only the update is triggered.
        mInstallationDataService.updateInstallation();
    }
}
