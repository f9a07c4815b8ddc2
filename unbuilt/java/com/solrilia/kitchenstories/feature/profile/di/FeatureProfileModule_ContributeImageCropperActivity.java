/*
 * Declares a Dagger Android subcomponent that injects ImageCropperActivity through
 * AndroidInjector. The outer class has a private constructor and only holds the interface.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.imagecropper.ImageCropperActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeImageCropperActivity {
  private FeatureProfileModule_ContributeImageCropperActivity() {}

  public interface ImageCropperActivitySubcomponent extends AndroidInjector<ImageCropperActivity> {

    abstract class Builder extends AndroidInjector.Builder<ImageCropperActivity> {}
  }
}
