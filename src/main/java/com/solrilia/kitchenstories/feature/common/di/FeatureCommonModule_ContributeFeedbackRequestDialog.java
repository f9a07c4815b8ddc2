/*
 * Declares the AndroidInjector subcomponent for FeedbackRequestDialogFragment and its Factory,
 * through which dagger-android creates an injector that fills that dialog's members; the holder
 * class cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.FeedbackRequestDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeFeedbackRequestDialog {
    private FeatureCommonModule_ContributeFeedbackRequestDialog() { }

    public
    interface FeedbackRequestDialogFragmentSubcomponent extends AndroidInjector<FeedbackRequestDialogFragment> {
        interface Factory extends AndroidInjector.Factory<FeedbackRequestDialogFragment> { }
    }
}
