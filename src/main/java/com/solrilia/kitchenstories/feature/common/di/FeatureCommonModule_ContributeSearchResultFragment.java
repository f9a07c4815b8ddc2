/*
 * Declares the AndroidInjector subcomponent for SubFeedResultsFragment together with the Factory
 * that dagger-android uses to create an injector for each fragment instance; the holder is not
 * instantiable.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedResultsFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeSearchResultFragment {
    private FeatureCommonModule_ContributeSearchResultFragment() { }

    public
    interface SubFeedResultsFragmentSubcomponent extends AndroidInjector<SubFeedResultsFragment> {
        interface Factory extends AndroidInjector.Factory<SubFeedResultsFragment> { }
    }
}
