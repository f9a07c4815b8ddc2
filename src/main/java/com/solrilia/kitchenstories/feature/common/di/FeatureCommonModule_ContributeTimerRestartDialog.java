/*
 * Declares the AndroidInjector subcomponent for TimerRestartDialogFragment and its Factory,
 * through which dagger-android creates an injector for that dialog's members; the holder class
 * cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.TimerRestartDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeTimerRestartDialog {
    private FeatureCommonModule_ContributeTimerRestartDialog() { }

    public
    interface TimerRestartDialogFragmentSubcomponent extends AndroidInjector<TimerRestartDialogFragment> {
        interface Factory extends AndroidInjector.Factory<TimerRestartDialogFragment> { }
    }
}
