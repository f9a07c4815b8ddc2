/*
 * Holds the AndroidInjector subcomponent that injects RecipeManagerSharingActivity; its nested
 * Factory creates one injector for each activity instance, and the private constructor blocks
 * instantiation.
 */
package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.sharing.RecipeManagerSharingActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureMainModule_ContributeRecipeManagerSharingActivity {
    private FeatureMainModule_ContributeRecipeManagerSharingActivity() {
    }

    public interface RecipeManagerSharingActivitySubcomponent extends AndroidInjector<RecipeManagerSharingActivity> {
        interface Factory extends AndroidInjector.Factory<RecipeManagerSharingActivity> {
        }
    }
}
