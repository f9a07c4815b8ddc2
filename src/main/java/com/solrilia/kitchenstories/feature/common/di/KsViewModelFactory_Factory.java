package com.solrilia.kitchenstories.feature.common.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import unnamed.ch2;
import unnamed.eq0;

public final class KsViewModelFactory_Factory implements eq0<KsViewModelFactory> {
  private final ch2<Map<Class<? extends ViewModel>, ch2<ViewModel>>> providerMap;

  public KsViewModelFactory_Factory(
      ch2<Map<Class<? extends ViewModel>, ch2<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  @Override
  public KsViewModelFactory get() {
    // The map is read again on every call, and each call constructs a new KsViewModelFactory.
    return newInstance(providerMap.get());
  }

  public static KsViewModelFactory_Factory create(
      ch2<Map<Class<? extends ViewModel>, ch2<ViewModel>>> providerMap) {
    return new KsViewModelFactory_Factory(providerMap);
  }

  /**
   * Wraps the given map as is, with no check for null or empty input.
   */
  public static KsViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, ch2<ViewModel>> providerMap) {
    return new KsViewModelFactory(providerMap);
  }
}
