/*
 * Declares a Dagger-android subcomponent type that injects UgcTitleFragment. Its nested Factory
 * builds the injector for a fragment instance, and the private constructor keeps the holder class
 * from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.title.UgcTitleFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeTitleFragment {

    public interface UgcTitleFragmentSubcomponent extends AndroidInjector<UgcTitleFragment> {

        public interface Factory extends AndroidInjector.Factory<UgcTitleFragment> {}
    }

    private FeatureUgcModule_ContributeTitleFragment() {}
}
