/*
 * Holds a Dagger Android injector interface, with its factory, that injects the members of
 * SurveyDietFragment, in a class that cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.personalisation.di;

import com.solrilia.kitchenstories.feature.personalisation.ui.diet.SurveyDietFragment;

import dagger.android.AndroidInjector;

public abstract class FeaturePersonalisationModule_ContributeSurveyDietTab {

    /**
     * The private constructor means no instance of this holder can be created.
     */
    private FeaturePersonalisationModule_ContributeSurveyDietTab() {
    }

    public interface SurveyDietFragmentSubcomponent extends AndroidInjector<SurveyDietFragment> {

        interface Factory extends AndroidInjector.Factory<SurveyDietFragment> {
        }
    }
}
