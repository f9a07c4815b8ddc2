/*
 * Declares an AndroidInjector subcomponent interface for KitchenStoriesActivity with an abstract
 * builder; the private constructor keeps the outer holder class from being instantiated.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import dagger.android.AndroidInjector;

public abstract class KitchenStoriesModule_ContributeKs {
  private KitchenStoriesModule_ContributeKs() {}

  public interface KitchenStoriesActivitySubcomponent
      extends AndroidInjector<KitchenStoriesActivity> {

    abstract class Builder extends AndroidInjector.Builder<KitchenStoriesActivity> {}
  }
}
