/*
 * Writes an EventBus and a ViewModelProvider.Factory straight into a BaseDialogFragment's fields;
 * each setter touches only its own field, so they may run in either order.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

public final class BaseDialogFragment_MembersInjector {
  public static void injectEventBus(BaseDialogFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(BaseDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
