/*
 * Declares an AndroidInjector subcomponent interface for SplashActivity with an abstract builder;
 * the private constructor keeps the outer holder class from being instantiated.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.ui.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class KitchenStoriesModule_ContributeSplashScreen {
  private KitchenStoriesModule_ContributeSplashScreen() {}

  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
