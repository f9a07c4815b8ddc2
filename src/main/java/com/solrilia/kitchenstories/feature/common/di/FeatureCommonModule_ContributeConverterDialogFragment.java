/*
 * Nests, in an abstract class whose private constructor blocks outside instantiation, a
 * subcomponent type that injects ConverterDialogFragment via AndroidInjector, together with its
 * factory interface.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.ConverterDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeConverterDialogFragment {
  private FeatureCommonModule_ContributeConverterDialogFragment() {}

  public interface ConverterDialogFragmentSubcomponent extends AndroidInjector<ConverterDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ConverterDialogFragment> {}
  }
}
