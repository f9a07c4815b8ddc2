/*
 * Declares a Dagger Android subcomponent interface that injects a ShareDialog, together with the
 * factory interface used to create it.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.ShareDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeShareDialogFragment {

    public interface ShareDialogSubcomponent extends AndroidInjector<ShareDialog> {
        interface Factory extends AndroidInjector.Factory<ShareDialog> {
        }
    }
}
