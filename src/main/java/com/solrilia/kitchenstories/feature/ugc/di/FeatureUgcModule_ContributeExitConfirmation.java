/*
 * Holds an injector type for ExitConfirmationDialog: the nested interface extends dagger.android's
 * AndroidInjector for that dialog, and its abstract Builder extends AndroidInjector.Builder for
 * the same type.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.common.ExitConfirmationDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeExitConfirmation {

    /**
     * The private constructor keeps this abstract holder from being created or subclassed outside
     * the class.
     */
    private FeatureUgcModule_ContributeExitConfirmation() {}

    public interface ExitConfirmationDialogSubcomponent extends
                                                         AndroidInjector<ExitConfirmationDialog> {

        abstract class Builder
                extends AndroidInjector.Builder<ExitConfirmationDialog> {}
    }
}
