/*
 * Declares an AndroidInjector subcomponent interface for WhatsNewActivity with an abstract
 * builder; the private constructor keeps the outer holder class from being instantiated.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.ui.WhatsNewActivity;

import dagger.android.AndroidInjector;

public abstract class KitchenStoriesModule_ContributeWhatsNewActivity {
  private KitchenStoriesModule_ContributeWhatsNewActivity() {}

  public interface WhatsNewActivitySubcomponent extends AndroidInjector<WhatsNewActivity> {

    abstract class Builder extends AndroidInjector.Builder<WhatsNewActivity> {}
  }
}
