/*
 * Declares the AndroidInjector subcomponent for EmptyContainerActivity together with the Factory
 * that dagger-android uses to create an injector for each activity instance; the holder is not
 * instantiable.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeEmptyContainerActivity {
    private FeatureCommonModule_ContributeEmptyContainerActivity() { }

    public
    interface EmptyContainerActivitySubcomponent extends AndroidInjector<EmptyContainerActivity> {
        interface Factory extends AndroidInjector.Factory<EmptyContainerActivity> { }
    }
}
