/*
 * Declares a Dagger Android subcomponent whose injector fills the dependencies of
 * SecondNewsletterOptInActivity. Its Builder creates that injector, and the private constructor
 * keeps the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.newsletter.SecondNewsletterOptInActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeSecondNewsletterOptIn {

    private FeatureCommonModule_ContributeSecondNewsletterOptIn() {
    }


    public interface SecondNewsletterOptInActivitySubcomponent extends AndroidInjector<SecondNewsletterOptInActivity> {

        abstract class Builder extends AndroidInjector.Builder<SecondNewsletterOptInActivity> {

        }
    }

}
