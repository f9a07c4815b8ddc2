/*
 * Declares a Dagger Android subcomponent that injects SortListFragment, together with the factory
 * that creates it. These sit inside an abstract holder class that cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.filter.di;

import com.solrilia.kitchenstories.feature.filter.ui.sort.SortListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureFilterModule_ContributeSortListFragment {
    private FeatureFilterModule_ContributeSortListFragment() {
    }

    /**
     * The Factory produces an AndroidInjector for one SortListFragment instance.
     */
    public interface SortListFragmentSubcomponent extends AndroidInjector<SortListFragment> {

        public interface Factory extends AndroidInjector.Factory<SortListFragment> {
        }
    }
}
