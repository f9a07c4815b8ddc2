/*
 * Declares a Dagger Android subcomponent for ImageCropperActivity. Its nested Factory creates the
 * AndroidInjector that injects that activity's members.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.photo.ImageCropperActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeImageCropperActivity {
  public interface ImageCropperActivitySubcomponent extends AndroidInjector<ImageCropperActivity> {
    interface Factory extends AndroidInjector.Factory<ImageCropperActivity> {}
  }
}
