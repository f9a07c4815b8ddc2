/*
 * Declares a Dagger Android injector subcomponent for CookbookDetailFragment and the factory
 * interface that creates it. The enclosing class cannot be instantiated because of its private
 * constructor.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

import com.solrilia.kitchenstories.feature.cookbooks.ui.detail.CookbookDetailFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCookbooksModule_ContributeCookbookDetailFragment {

    private FeatureCookbooksModule_ContributeCookbookDetailFragment() {
    }

    public interface CookbookDetailFragmentSubcomponent extends AndroidInjector<CookbookDetailFragment> {

        interface Factory extends AndroidInjector.Factory<CookbookDetailFragment> {
        }
    }
}
