/*
 * Declares a Dagger-android subcomponent type that injects UgcActivity. Its nested Factory creates
 * the injector per activity, and the private constructor blocks instances of the holder.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.UgcActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeUgc {

    public interface UgcActivitySubcomponent extends AndroidInjector<UgcActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcActivity> {}
    }

    private FeatureUgcModule_ContributeUgc() {}
}
