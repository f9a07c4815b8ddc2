/*
 * Holds the AndroidInjector subcomponent for KSFirebaseMessagingService; its nested Factory builds
 * an injector for each service instance, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.android;

import com.solrilia.kitchenstories.firebase.KSFirebaseMessagingService;

import dagger.android.AndroidInjector;

public abstract class ServicesModule_ContributeFirebaseMessagingService {
    private ServicesModule_ContributeFirebaseMessagingService() {
    }

    public interface KSFirebaseMessagingServiceSubcomponent extends AndroidInjector<KSFirebaseMessagingService> {
        interface Factory extends AndroidInjector.Factory<KSFirebaseMessagingService> {
        }
    }
}
