/*
 * Declares a Dagger module whose single purpose is registering the subcomponent that injects
 * ImageCropperActivity.
 */
package com.solrilia.kitchenstories.feature.mediacropping.di;

import com.solrilia.kitchenstories.feature.mediacropping.ui.imagecropper.ImageCropperActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FeatureMediaCroppingModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.class)
public abstract class FeatureMediaCroppingModule_ContributeImageCropperActivity {

  @Subcomponent
  public interface ImageCropperActivitySubcomponent extends AndroidInjector<ImageCropperActivity> {
    /**
     * The factory receives the activity instance and returns the subcomponent used to inject it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageCropperActivity> {
    }
  }
}
