/*
 * Holds a Dagger Android subcomponent interface for injecting DataPrivacyFragment, with an
 * abstract Builder to create it. The private constructor prevents instantiating the holder class.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.dataprivacy.DataPrivacyFragment;

import dagger.android.AndroidInjector;

@SuppressWarnings("unused")
public abstract class FeatureSettingsModule_ContributeDataPrivacyFragment {

    private FeatureSettingsModule_ContributeDataPrivacyFragment() {
    }

    public interface DataPrivacyFragmentSubcomponent
            extends AndroidInjector<DataPrivacyFragment> {

        abstract class Builder extends AndroidInjector.Builder<DataPrivacyFragment> {
        }
    }
}
