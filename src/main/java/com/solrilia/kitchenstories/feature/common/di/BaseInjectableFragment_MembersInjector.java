/*
 * Assigns a ViewModelProvider.Factory directly to a BaseInjectableFragment's viewModelFactory
 * field, overwriting any value already held there.
 */
package com.solrilia.kitchenstories.feature.common.di;

import androidx.lifecycle.ViewModelProvider;

public final class BaseInjectableFragment_MembersInjector {
  public static void injectViewModelFactory(BaseInjectableFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
