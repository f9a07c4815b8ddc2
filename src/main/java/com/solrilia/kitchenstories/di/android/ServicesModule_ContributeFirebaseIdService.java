/*
 * Declares a Dagger Android subcomponent whose injector fills the dependencies of
 * KSFirebaseInstanceIdService. The outer class only carries this declaration and cannot be
 * instantiated because its constructor is private.
 */
package com.solrilia.kitchenstories.di.android;

import com.solrilia.kitchenstories.firebase.KSFirebaseInstanceIdService;

import dagger.android.AndroidInjector;

public abstract class ServicesModule_ContributeFirebaseIdService {

    private ServicesModule_ContributeFirebaseIdService() {
    }


    public interface KSFirebaseInstanceIdServiceSubcomponent extends AndroidInjector<KSFirebaseInstanceIdService> {

        abstract class Builder extends AndroidInjector.Builder<KSFirebaseInstanceIdService> {

        }
    }

}
