/*
 * Declares a Dagger module that only registers the subcomponent responsible for injecting
 * VideoTrimmerActivity.
 */
package com.solrilia.kitchenstories.feature.mediacropping.di;

import com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer.VideoTrimmerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FeatureMediaCroppingModule_ContributeVideoTrimmerActivity.VideoTrimmerActivitySubcomponent.class)
public abstract class FeatureMediaCroppingModule_ContributeVideoTrimmerActivity {

  @Subcomponent
  public interface VideoTrimmerActivitySubcomponent extends AndroidInjector<VideoTrimmerActivity> {
    /**
     * dagger.android passes the activity to this factory and gets back the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoTrimmerActivity> {
    }
  }
}
