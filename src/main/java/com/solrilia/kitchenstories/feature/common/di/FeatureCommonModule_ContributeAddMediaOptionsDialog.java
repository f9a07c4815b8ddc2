/*
 * Declares the AndroidInjector subcomponent for AddMediaOptionsDialogFragment and its Factory,
 * through which dagger-android creates an injector that fills that fragment's members; the holder
 * class cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeAddMediaOptionsDialog {
    private FeatureCommonModule_ContributeAddMediaOptionsDialog() { }

    public
    interface AddMediaOptionsDialogFragmentSubcomponent extends AndroidInjector<AddMediaOptionsDialogFragment> {
        interface Factory extends AndroidInjector.Factory<AddMediaOptionsDialogFragment> { }
    }
}
