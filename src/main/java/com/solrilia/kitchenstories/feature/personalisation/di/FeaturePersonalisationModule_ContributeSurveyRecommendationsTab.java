/*
 * Holds a Dagger Android injector interface, with its factory, that injects the members of
 * SurveyRecommendationsFragment, in a class that cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.personalisation.di;

import com.solrilia.kitchenstories.feature.personalisation.ui.success.SurveyRecommendationsFragment;

import dagger.android.AndroidInjector;

public abstract class FeaturePersonalisationModule_ContributeSurveyRecommendationsTab {

    /**
     * The private constructor means no instance of this holder can be created.
     */
    private FeaturePersonalisationModule_ContributeSurveyRecommendationsTab() {
    }

    /**
     * The factory builds one injector for each given fragment instance.
     */
    public interface SurveyRecommendationsFragmentSubcomponent
            extends AndroidInjector<SurveyRecommendationsFragment> {

        interface Factory extends AndroidInjector.Factory<SurveyRecommendationsFragment> {
        }
    }
}
