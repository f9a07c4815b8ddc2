/*
 * Writes the given ViewModelProvider.Factory straight into a BaseBottomSheetDialogFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import androidx.lifecycle.ViewModelProvider;

public final class BaseBottomSheetDialogFragment_MembersInjector {
  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
