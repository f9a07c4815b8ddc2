/*
 * Declares the AndroidInjector subcomponent for TimerPickerDialogFragment and its Factory, through
 * which dagger-android creates an injector for that dialog's members; the holder class cannot be
 * instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.TimerPickerDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeTimerPickerDialog {
    private FeatureCommonModule_ContributeTimerPickerDialog() { }

    public
    interface TimerPickerDialogFragmentSubcomponent extends AndroidInjector<TimerPickerDialogFragment> {
        interface Factory extends AndroidInjector.Factory<TimerPickerDialogFragment> { }
    }
}
