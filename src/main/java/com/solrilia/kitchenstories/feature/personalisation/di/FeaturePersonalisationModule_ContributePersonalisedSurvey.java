/*
 * Holds a Dagger Android injector interface, with its factory, that injects the members of
 * PersonalisedSurveyFragment, in a class that cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.personalisation.di;

import com.solrilia.kitchenstories.feature.personalisation.ui.PersonalisedSurveyFragment;

import dagger.android.AndroidInjector;

public abstract class FeaturePersonalisationModule_ContributePersonalisedSurvey {

    /**
     * The private constructor means no instance of this holder can be created.
     */
    private FeaturePersonalisationModule_ContributePersonalisedSurvey() {
    }

    public interface PersonalisedSurveyFragmentSubcomponent
            extends AndroidInjector<PersonalisedSurveyFragment> {
        interface Factory extends AndroidInjector.Factory<PersonalisedSurveyFragment> {
        }
    }
}
