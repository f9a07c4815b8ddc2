/*
 * Firebase instance-ID service that fills its InstallationDataService field through the app's
 * injector in onCreate, after super.onCreate, and calls updateInstallation each time the token
 * refreshes, so injection must happen before onTokenRefresh runs.
 */
package com.solrilia.kitchenstories.service.notifications;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

public class KSFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject
    InstallationDataService mInstallationDataService;

    @Override
    public void onCreate() {
        super.onCreate();
        KitchenStoriesApp.getInstance().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        mInstallationDataService.updateInstallation();
    }
}
