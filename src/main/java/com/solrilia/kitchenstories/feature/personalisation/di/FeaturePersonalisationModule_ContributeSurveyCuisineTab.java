/*
 * Holds a Dagger Android injector interface, with its factory, that injects the members of
 * SurveyCuisineFragment, in a class that cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.personalisation.di;

import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.SurveyCuisineFragment;

import dagger.android.AndroidInjector;

public abstract class FeaturePersonalisationModule_ContributeSurveyCuisineTab {

    /**
     * The private constructor means no instance of this holder can be created.
     */
    private FeaturePersonalisationModule_ContributeSurveyCuisineTab() {
    }

    public interface SurveyCuisineFragmentSubcomponent
            extends AndroidInjector<SurveyCuisineFragment> {
        interface Factory extends AndroidInjector.Factory<SurveyCuisineFragment> {
        }
    }
}
