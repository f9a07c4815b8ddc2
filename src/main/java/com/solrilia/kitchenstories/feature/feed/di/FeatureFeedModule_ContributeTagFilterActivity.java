/*
 * Registers, as a Dagger module, the subcomponent that injects TagFilterActivity.
 */
package com.solrilia.kitchenstories.feature.feed.di;

import com.solrilia.kitchenstories.feature.feed.ui.tagfilter.TagFilterActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FeatureFeedModule_ContributeTagFilterActivity.TagFilterActivitySubcomponent.class)
public abstract class FeatureFeedModule_ContributeTagFilterActivity {

  @Subcomponent
  public interface TagFilterActivitySubcomponent extends AndroidInjector<TagFilterActivity> {
    /**
     * dagger.android calls this factory with the activity instance to create the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagFilterActivity> {
    }
  }
}
