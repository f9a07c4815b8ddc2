/*
 * Refreshes the installation record when the app's own package is replaced: the constructor pulls
 * the installation service from the app component, and onReceive hands that single broadcast
 * action to it.
 */
package com.solrilia.kitchenstories.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.service.api.InstallationDataService;

import javax.inject.Inject;

public class AppUpdateBroadcastReceiver extends BroadcastReceiver {
    @Inject
    InstallationDataService mInstallationDataService;

    public AppUpdateBroadcastReceiver() {KitchenStoriesApp.getAppComponent().inject(this);}

    @Override
    public void onReceive(Context context, Intent intent) {
        // A one-action filter only tests the incoming action; any other broadcast leaves the
        // installation untouched.
        IntentFilter updateIntentFilter = new IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED);
        if (updateIntentFilter.hasAction(intent.getAction())) {
            mInstallationDataService.updateInstallation();
        }
    }
}
