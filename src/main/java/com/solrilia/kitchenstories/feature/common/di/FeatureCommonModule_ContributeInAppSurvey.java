/*
 * Declares the AndroidInjector subcomponent for InAppSurveyActivity and the Factory that
 * dagger-android uses to create an injector for each activity instance; the holder is not
 * instantiable.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.survey.InAppSurveyActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeInAppSurvey {
    private FeatureCommonModule_ContributeInAppSurvey() { }

    public
    interface InAppSurveyActivitySubcomponent extends AndroidInjector<InAppSurveyActivity> {
        interface Factory extends AndroidInjector.Factory<InAppSurveyActivity> { }
    }
}
