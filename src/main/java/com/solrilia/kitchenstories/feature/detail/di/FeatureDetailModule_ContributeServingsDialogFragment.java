/*
 * Declares a Dagger Android subcomponent, with its builder, for injecting ServingsDialogFragment.
 * The private constructor keeps the enclosing class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.detail.di;

import com.solrilia.kitchenstories.feature.detail.ui.recipe.ServingsDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureDetailModule_ContributeServingsDialogFragment {
  private FeatureDetailModule_ContributeServingsDialogFragment() {}

  public interface ServingsDialogFragmentSubcomponent extends AndroidInjector<ServingsDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<ServingsDialogFragment> {}
  }
}
