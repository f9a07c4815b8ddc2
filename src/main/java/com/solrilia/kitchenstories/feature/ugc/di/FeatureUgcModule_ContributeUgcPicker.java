/*
 * Declares the injector subcomponent and its factory, which together inject UgcPickerDialog
 * instances; the private constructor keeps the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.common.picker.UgcPickerDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeUgcPicker {

    public interface UgcPickerDialogSubcomponent extends AndroidInjector<UgcPickerDialog> {

        interface Factory extends AndroidInjector.Factory<UgcPickerDialog> {
        }
    }

    private FeatureUgcModule_ContributeUgcPicker() {
    }
}
