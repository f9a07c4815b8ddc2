/*
 * Declares a Dagger-android subcomponent type that injects UgcBasicInfoFragment. Its nested
 * Factory builds that injector from a fragment instance, and the private constructor keeps the
 * holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.basicinfo.UgcBasicInfoFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeBasicInfoFragment {

    public interface UgcBasicInfoFragmentSubcomponent extends AndroidInjector<UgcBasicInfoFragment> {

        public interface Factory extends AndroidInjector.Factory<UgcBasicInfoFragment> {}
    }

    private FeatureUgcModule_ContributeBasicInfoFragment() {}
}
