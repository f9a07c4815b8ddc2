/*
 * Declares the dagger.android injector subcomponent for VideoEditFragment, along with its factory.
 * The private constructor keeps the holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.mediaedit.di;

import com.solrilia.kitchenstories.feature.mediaedit.ui.video.VideoEditFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureMediaEditModule_ContributeVideoEditFragment {
  private FeatureMediaEditModule_ContributeVideoEditFragment() {
  }

  public interface VideoEditFragmentSubcomponent extends AndroidInjector<VideoEditFragment> {
    interface Factory extends AndroidInjector.Factory<VideoEditFragment> {
    }
  }
}
