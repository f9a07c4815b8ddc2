package com.solrilia.kitchenstories.feature.common.di;

import androidx.lifecycle.s0;

public final class BaseInjectableFragment_MembersInjector {
  /**
   * Writes the field directly with no null check; it must run before the fragment reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(BaseInjectableFragment instance,
      s0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
