/*
 * Declares a Dagger-android subcomponent type that injects UgcTagFragment. A nested Factory builds
 * the injector for a fragment instance, and the private constructor blocks instances of the
 * holder.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.tags.UgcTagFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeTagFragment {

    public interface UgcTagFragmentSubcomponent extends AndroidInjector<UgcTagFragment> {

        public interface Factory extends AndroidInjector.Factory<UgcTagFragment> {}
    }

    private FeatureUgcModule_ContributeTagFragment() {}
}
