/*
 * Declares the dagger.android injector subcomponent for ImageCropperActivity, along with its
 * factory. The private constructor keeps the holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.mediaedit.di;

import com.solrilia.kitchenstories.feature.mediaedit.ui.image.ImageCropperActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureMediaEditModule_ContributeImageCropperActivity {
  private FeatureMediaEditModule_ContributeImageCropperActivity() {
  }

  public interface ImageCropperActivitySubcomponent extends AndroidInjector<ImageCropperActivity> {
    interface Factory extends AndroidInjector.Factory<ImageCropperActivity> {
    }
  }
}
