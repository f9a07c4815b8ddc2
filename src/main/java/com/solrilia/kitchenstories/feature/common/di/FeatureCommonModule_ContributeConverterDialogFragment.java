package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.ConverterDialogFragment;

import dagger.android.b;

public abstract class FeatureCommonModule_ContributeConverterDialogFragment {
  /**
   * Abstract with a private constructor, so it can never be instantiated; it only holds the nested
   * interface.
   */
  private FeatureCommonModule_ContributeConverterDialogFragment() {}

  public interface ConverterDialogFragmentSubcomponent extends b<ConverterDialogFragment> {
    interface Factory extends b.a<ConverterDialogFragment> {}
  }
}
