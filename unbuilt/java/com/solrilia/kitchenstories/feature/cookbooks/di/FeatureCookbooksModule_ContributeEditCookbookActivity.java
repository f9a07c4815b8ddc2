/*
 * Declares a Dagger Android subcomponent whose injector fills the dependencies of
 * EditCookbookActivity. Its Builder creates that injector, and the private constructor keeps the
 * outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.EditCookbookActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCookbooksModule_ContributeEditCookbookActivity {

    private FeatureCookbooksModule_ContributeEditCookbookActivity() {
    }


    public interface EditCookbookActivitySubcomponent extends AndroidInjector<EditCookbookActivity> {

        abstract class Builder extends AndroidInjector.Builder<EditCookbookActivity> {

        }
    }

}
