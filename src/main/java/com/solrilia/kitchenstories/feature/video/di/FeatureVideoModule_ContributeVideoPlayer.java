/*
 * Groups the injector subcomponent for VideoPlayerActivity with its factory type; the private
 * constructor keeps the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.video.di;

import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureVideoModule_ContributeVideoPlayer {
  private FeatureVideoModule_ContributeVideoPlayer() {}

  public interface VideoPlayerActivitySubcomponent extends
      AndroidInjector<VideoPlayerActivity> {
    interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {}
  }
}
