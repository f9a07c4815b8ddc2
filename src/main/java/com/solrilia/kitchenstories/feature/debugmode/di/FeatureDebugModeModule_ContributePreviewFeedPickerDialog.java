/*
 * Declares the Dagger Android subcomponent for PreviewFeedPickerDialog; its Factory builds an
 * AndroidInjector for a given dialog instance, and the private constructor keeps the outer class
 * from being created.
 */
package com.solrilia.kitchenstories.feature.debugmode.di;

import com.solrilia.kitchenstories.feature.debugmode.ui.PreviewFeedPickerDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureDebugModeModule_ContributePreviewFeedPickerDialog {
    private FeatureDebugModeModule_ContributePreviewFeedPickerDialog() {
    }

    public interface PreviewFeedPickerDialogSubcomponent extends AndroidInjector<PreviewFeedPickerDialog> {

        interface Factory extends AndroidInjector.Factory<PreviewFeedPickerDialog> {
        }
    }

}
