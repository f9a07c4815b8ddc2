/*
 * Declares the AndroidInjector subcomponent for InAppUpdateFailedDialogFragment and its Factory,
 * through which dagger-android creates an injector that fills that dialog's members; the holder
 * class cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.InAppUpdateFailedDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeInAppUpdateFailedDialog {
    private FeatureCommonModule_ContributeInAppUpdateFailedDialog() { }

    public
    interface InAppUpdateFailedDialogFragmentSubcomponent extends AndroidInjector<InAppUpdateFailedDialogFragment> {
        interface Factory extends AndroidInjector.Factory<InAppUpdateFailedDialogFragment> { }
    }
}
