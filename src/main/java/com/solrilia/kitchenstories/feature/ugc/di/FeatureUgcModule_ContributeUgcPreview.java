/*
 * Declares a Dagger-android subcomponent type that injects UgcPreviewActivity. Its nested Factory
 * builds the injector from an activity instance, and the private constructor keeps the holder
 * class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.preview.UgcPreviewActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeUgcPreview {

    public interface UgcPreviewActivitySubcomponent extends AndroidInjector<UgcPreviewActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcPreviewActivity> {}
    }

    private FeatureUgcModule_ContributeUgcPreview() {}
}
