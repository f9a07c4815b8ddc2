/*
 * Holds the injector subcomponent type for SearchInputActivity and its nested factory type; the
 * private constructor keeps this abstract outer class from being instantiated or extended from
 * outside.
 */
package com.solrilia.kitchenstories.feature.search.di;

import com.solrilia.kitchenstories.feature.search.ui.input.SearchInputActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureSearchModule_ContributeSearchInputActivity {
    private FeatureSearchModule_ContributeSearchInputActivity() {}

    public interface SearchInputActivitySubcomponent extends AndroidInjector<SearchInputActivity> {
        interface Factory extends AndroidInjector.Factory<SearchInputActivity> {}
    }
}
