/*
 * Declares a Dagger Android subcomponent for injecting a StepBubbleDialog, with an abstract
 * Builder to create it. The private constructor prevents instantiating the holder class.
 */
package com.solrilia.kitchenstories.feature.detail.di;

import com.solrilia.kitchenstories.feature.detail.ui.recipe.StepBubbleDialog;

import dagger.android.AndroidInjector;

@SuppressWarnings("unused")
public abstract class FeatureDetailModule_ContributeStepBubbleDialog {

    private FeatureDetailModule_ContributeStepBubbleDialog() {
    }

    public interface StepBubbleDialogSubcomponent
            extends AndroidInjector<StepBubbleDialog> {

        abstract class Builder extends AndroidInjector.Builder<StepBubbleDialog> {
        }
    }
}
