/*
 * Supplies KsViewModelFactory instances built from a map that links each ViewModel class to a
 * provider of that view model; the map itself comes from a provider.
 */
package com.solrilia.kitchenstories.feature.common.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class KsViewModelFactory_Factory implements Factory<KsViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;

  public KsViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  /**
   * Reads the map provider on every call and builds a new KsViewModelFactory each time; nothing is
   * cached here.
   */
  @Override
  public KsViewModelFactory get() {
    return newInstance(providerMap.get());
  }

  public static KsViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    return new KsViewModelFactory_Factory(providerMap);
  }

  /**
   * Builds the factory directly from a ready map, without going through a provider.
   */
  public static KsViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    return new KsViewModelFactory(providerMap);
  }
}
