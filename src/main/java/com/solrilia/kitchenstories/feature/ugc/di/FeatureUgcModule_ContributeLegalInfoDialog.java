/*
 * Declares a Dagger-android subcomponent type that injects UgcLegalInfoDialog. Its nested Factory
 * creates the injector for a dialog instance, and the private constructor blocks instances of the
 * holder class.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.legalinfo.UgcLegalInfoDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeLegalInfoDialog {

    public interface UgcLegalInfoDialogSubcomponent extends AndroidInjector<UgcLegalInfoDialog> {

        public interface Factory extends AndroidInjector.Factory<UgcLegalInfoDialog> {}
    }

    private FeatureUgcModule_ContributeLegalInfoDialog() {}
}
