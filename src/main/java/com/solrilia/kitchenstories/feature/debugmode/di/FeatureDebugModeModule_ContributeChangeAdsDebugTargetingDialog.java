/*
 * Declares a Dagger Android subcomponent for ChangeAdsDebugTargetingDialog, whose Factory creates
 * an AndroidInjector that injects a given dialog's dependencies.
 */
package com.solrilia.kitchenstories.feature.debugmode.di;

import com.solrilia.kitchenstories.feature.debugmode.ui.ChangeAdsDebugTargetingDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog {
    /**
     * Private constructor; the class only holds the nested interfaces.
     */
    private FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog() {
    }

    public interface ChangeAdsDebugTargetingDialogSubcomponent extends AndroidInjector<ChangeAdsDebugTargetingDialog> {

        interface Factory extends AndroidInjector.Factory<ChangeAdsDebugTargetingDialog> {
        }
    }

}
