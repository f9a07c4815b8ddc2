package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import dagger.android.AndroidInjector;

/**
 * This module provides the injection binding for the {@link KitchenStoriesActivity}
 */
public abstract class FeatureMainModule_ContributeKs {

    /**
     * Holds only nested types and is never instantiated.
     */
    private FeatureMainModule_ContributeKs() { /* no instances */ }

    /**
     * Subcomponent that injects a KitchenStoriesActivity; its Factory creates one for each
     * activity instance.
     */
    public interface KitchenStoriesActivitySubcomponent extends AndroidInjector<KitchenStoriesActivity> {
        interface Factory extends AndroidInjector.Factory<KitchenStoriesActivity> {}
    }
}
