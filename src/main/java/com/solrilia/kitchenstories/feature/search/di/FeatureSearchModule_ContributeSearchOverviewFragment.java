/*
 * Holds the injector subcomponent type for SearchOverviewFragment and its nested factory type; the
 * private constructor keeps this abstract outer class from being instantiated or extended from
 * outside.
 */
package com.solrilia.kitchenstories.feature.search.di;

import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureSearchModule_ContributeSearchOverviewFragment {
    private FeatureSearchModule_ContributeSearchOverviewFragment() {}

    public interface SearchOverviewFragmentSubcomponent extends AndroidInjector<SearchOverviewFragment> {
        interface Factory extends AndroidInjector.Factory<SearchOverviewFragment> {}
    }
}
