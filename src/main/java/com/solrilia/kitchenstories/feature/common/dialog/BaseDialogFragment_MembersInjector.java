package com.solrilia.kitchenstories.feature.common.dialog;

import androidx.lifecycle.s0;

import org.greenrobot.eventbus.c;

/**
 * Each method sets one field on its own and checks nothing; call both before the dialog uses
 * either field.
 */
public final class BaseDialogFragment_MembersInjector {
  public static void injectEventBus(BaseDialogFragment instance, c eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(BaseDialogFragment instance,
      s0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
