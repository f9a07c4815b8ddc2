/*
 * Declares the AndroidInjector subcomponent for StandardDialogFragment and its Factory, through
 * which dagger-android creates an injector for that dialog's members; the holder cannot be
 * instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeStandardDialog {
    private FeatureCommonModule_ContributeStandardDialog() { }

    public
    interface StandardDialogFragmentSubcomponent extends AndroidInjector<StandardDialogFragment> {
        interface Factory extends AndroidInjector.Factory<StandardDialogFragment> { }
    }
}
