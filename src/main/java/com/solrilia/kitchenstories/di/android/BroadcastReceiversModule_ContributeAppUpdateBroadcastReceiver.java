/*
 * Holds the AndroidInjector subcomponent for AppUpdateBroadcastReceiver; its nested Factory builds
 * an injector for each receiver instance, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.android;

import com.solrilia.kitchenstories.broadcastreceiver.AppUpdateBroadcastReceiver;

import dagger.android.AndroidInjector;

public abstract class BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver {
    private BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver() {
    }

    public interface AppUpdateBroadcastReceiverSubcomponent extends AndroidInjector<AppUpdateBroadcastReceiver> {
        interface Factory extends AndroidInjector.Factory<AppUpdateBroadcastReceiver> {
        }
    }
}
