/*
 * Declares a Dagger Android subcomponent whose injector fills the dependencies of
 * CookbookListFragment. Its Builder creates that injector, and the private constructor keeps the
 * outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

import com.solrilia.kitchenstories.feature.cookbooks.ui.cookbooklist.CookbookListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCookbooksModule_ContributeCookbookListFragment {

    private FeatureCookbooksModule_ContributeCookbookListFragment() {
    }


    public interface CookbookListFragmentSubcomponent extends AndroidInjector<CookbookListFragment> {

        abstract class Builder extends AndroidInjector.Builder<CookbookListFragment> {

        }
    }

}
