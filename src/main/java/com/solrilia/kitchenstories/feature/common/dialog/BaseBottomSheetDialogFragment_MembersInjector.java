package com.solrilia.kitchenstories.feature.common.dialog;

import androidx.lifecycle.s0;

public final class BaseBottomSheetDialogFragment_MembersInjector {
  /**
   * Writes the field directly with no null check; it must run before the dialog reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      s0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
