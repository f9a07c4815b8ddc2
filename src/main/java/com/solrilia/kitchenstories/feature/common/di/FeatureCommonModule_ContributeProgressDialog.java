/*
 * Declares the AndroidInjector subcomponent for ProgressDialogFragment and its Factory, through
 * which dagger-android creates an injector for that dialog's members; the holder cannot be
 * instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeProgressDialog {
    private FeatureCommonModule_ContributeProgressDialog() { }

    public
    interface ProgressDialogFragmentSubcomponent extends AndroidInjector<ProgressDialogFragment> {
        interface Factory extends AndroidInjector.Factory<ProgressDialogFragment> { }
    }
}
