/*
 * Declares the AndroidInjector subcomponent for EmptyToolbarActivity together with the Factory
 * that dagger-android uses to create an injector for each activity instance; the holder is not
 * instantiable.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeEmptyToolbarActivity {
    private FeatureCommonModule_ContributeEmptyToolbarActivity() { }

    public
    interface EmptyToolbarActivitySubcomponent extends AndroidInjector<EmptyToolbarActivity> {
        interface Factory extends AndroidInjector.Factory<EmptyToolbarActivity> { }
    }
}
