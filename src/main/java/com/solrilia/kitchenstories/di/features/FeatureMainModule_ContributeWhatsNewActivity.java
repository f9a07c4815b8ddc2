/*
 * Holds the AndroidInjector subcomponent for WhatsNewActivity; its nested Factory creates an
 * injector per activity, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.WhatsNewActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureMainModule_ContributeWhatsNewActivity {
    private FeatureMainModule_ContributeWhatsNewActivity() {
    }

    public interface WhatsNewActivitySubcomponent extends AndroidInjector<WhatsNewActivity> {
        interface Factory extends AndroidInjector.Factory<WhatsNewActivity> {
        }
    }
}
