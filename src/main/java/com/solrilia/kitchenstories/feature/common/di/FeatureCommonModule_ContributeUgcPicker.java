/*
 * Declares the AndroidInjector subcomponent for BottomSheetPickerDialog and its Factory, through
 * which dagger-android creates an injector for that dialog's members; the holder cannot be
 * instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeUgcPicker {
    private FeatureCommonModule_ContributeUgcPicker() { }

    public
    interface BottomSheetPickerDialogSubcomponent extends AndroidInjector<BottomSheetPickerDialog> {
        interface Factory extends AndroidInjector.Factory<BottomSheetPickerDialog> { }
    }
}
