/*
 * Declares the injector subcomponent and factory through which Dagger's Android support injects
 * CategoryListFragment instances.
 */
package com.solrilia.kitchenstories.feature.feed.di;

import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureFeedModule_ContributeCategoryList {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private FeatureFeedModule_ContributeCategoryList() {}

  public interface CategoryListFragmentSubcomponent extends AndroidInjector<CategoryListFragment> {
    interface Factory extends AndroidInjector.Factory<CategoryListFragment> {
    }
  }
}
