/*
 * Declares a Dagger Android injector subcomponent for CookbookEditActivity and the factory
 * interface that creates it. The enclosing class cannot be instantiated because of its private
 * constructor.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.CookbookEditActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCookbooksModule_ContributeCookbookEditActivity {

    private FeatureCookbooksModule_ContributeCookbookEditActivity() {
    }

    public interface CookbookEditActivitySubcomponent extends AndroidInjector<CookbookEditActivity> {

        interface Factory extends AndroidInjector.Factory<CookbookEditActivity> {
        }
    }
}
