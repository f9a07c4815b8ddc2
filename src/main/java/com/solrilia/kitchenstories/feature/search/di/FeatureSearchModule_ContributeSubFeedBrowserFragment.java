/*
 * Holds the injector subcomponent type for SubFeedBrowserFragment and its nested factory type; the
 * private constructor keeps this abstract outer class from being instantiated or extended from
 * outside.
 */
package com.solrilia.kitchenstories.feature.search.di;

import com.solrilia.kitchenstories.feature.search.ui.subfeed.browser.SubFeedBrowserFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureSearchModule_ContributeSubFeedBrowserFragment {
    private FeatureSearchModule_ContributeSubFeedBrowserFragment() {}

    public interface SubFeedBrowserFragmentSubcomponent extends AndroidInjector<SubFeedBrowserFragment> {
        interface Factory extends AndroidInjector.Factory<SubFeedBrowserFragment> {}
    }
}
