/*
 * Declares the AndroidInjector subcomponent for StepBubbleDialogFragment and its Factory, through
 * which dagger-android creates an injector for that dialog's members; the holder class cannot be
 * instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.StepBubbleDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeStepBubbleDialog {
    private FeatureCommonModule_ContributeStepBubbleDialog() { }

    public
    interface StepBubbleDialogFragmentSubcomponent extends AndroidInjector<StepBubbleDialogFragment> {
        interface Factory extends AndroidInjector.Factory<StepBubbleDialogFragment> { }
    }
}
