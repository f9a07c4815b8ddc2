/*
 * Declares the AndroidInjector subcomponent for ExitConfirmationDialogFragment and its Factory,
 * through which dagger-android creates an injector that fills that dialog's members; the holder
 * class cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeExitConfirmation {
    private FeatureCommonModule_ContributeExitConfirmation() { }

    public
    interface ExitConfirmationDialogFragmentSubcomponent extends AndroidInjector<ExitConfirmationDialogFragment> {
        interface Factory extends AndroidInjector.Factory<ExitConfirmationDialogFragment> { }
    }
}
