/*
 * Supplies RevenueCatDataSource objects to Dagger from a held Context provider. create wraps a
 * provider in a factory, and newInstance builds the object directly from a Context.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RevenueCatDataSource_Factory implements Factory<RevenueCatDataSource> {
  private final Provider<Context> contextProvider;

  public RevenueCatDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RevenueCatDataSource get() {
    // Pulls a fresh Context from the provider and builds a new data source on every get() call.
    return newInstance(contextProvider.get());
  }

  public static RevenueCatDataSource_Factory create(Provider<Context> contextProvider) {
    return new RevenueCatDataSource_Factory(contextProvider);
  }

  public static RevenueCatDataSource newInstance(Context context) {
    return new RevenueCatDataSource(context);
  }
}
