/*
 * Holds the injector subcomponent type for SearchSubFeedFragment and its nested factory type; the
 * private constructor keeps this abstract outer class from being instantiated or extended from
 * outside.
 */
package com.solrilia.kitchenstories.feature.search.di;

import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureSearchModule_ContributeSearchSubFeedFragment {
    private FeatureSearchModule_ContributeSearchSubFeedFragment() {}

    public interface SearchSubFeedFragmentSubcomponent extends AndroidInjector<SearchSubFeedFragment> {
        interface Factory extends AndroidInjector.Factory<SearchSubFeedFragment> {}
    }
}
