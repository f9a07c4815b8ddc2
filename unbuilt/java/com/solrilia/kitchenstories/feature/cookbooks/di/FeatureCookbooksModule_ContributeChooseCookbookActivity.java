/*
 * Declares a Dagger module that registers the subcomponent injecting ChooseCookbookActivity.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FeatureCookbooksModule_ContributeChooseCookbookActivity.ChooseCookbookActivitySubcomponent.class)
public abstract class FeatureCookbooksModule_ContributeChooseCookbookActivity {

  @Subcomponent
  public interface ChooseCookbookActivitySubcomponent extends AndroidInjector<ChooseCookbookActivity> {
    /**
     * dagger.android calls this factory with the activity to obtain the subcomponent that injects
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseCookbookActivity> {
    }
  }
}
