/*
 * Holds the AndroidInjector subcomponent for KitchenStoriesActivity; its nested Factory creates an
 * injector per activity, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureMainModule_ContributeKitchenStories {
    private FeatureMainModule_ContributeKitchenStories() {
    }

    public interface KitchenStoriesActivitySubcomponent extends AndroidInjector<KitchenStoriesActivity> {
        interface Factory extends AndroidInjector.Factory<KitchenStoriesActivity> {
        }
    }
}
