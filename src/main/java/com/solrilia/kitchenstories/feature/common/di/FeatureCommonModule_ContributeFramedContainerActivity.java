/*
 * Declares the AndroidInjector subcomponent for FramedContainerActivity together with the Factory
 * that dagger-android uses to create an injector for each activity instance; the holder is not
 * instantiable.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeFramedContainerActivity {
    private FeatureCommonModule_ContributeFramedContainerActivity() { }

    public
    interface FramedContainerActivitySubcomponent extends AndroidInjector<FramedContainerActivity> {
        interface Factory extends AndroidInjector.Factory<FramedContainerActivity> { }
    }
}
