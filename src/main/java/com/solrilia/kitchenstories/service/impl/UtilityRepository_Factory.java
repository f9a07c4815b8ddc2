/*
 * Factory for UtilityRepository: get() reads the context and build-configuration providers and
 * passes their values to newInstance, which calls the constructor. create only wraps the
 * providers, and nothing is cached, so each get() builds a new repository whose Play services
 * check starts over.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;

import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilityRepository_Factory implements Factory<UtilityRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigurationApi> buildConfigurationProvider;

  public UtilityRepository_Factory(Provider<Context> contextProvider,
      Provider<BuildConfigurationApi> buildConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public UtilityRepository get() {
    return newInstance(contextProvider.get(), buildConfigurationProvider.get());
  }

  public static UtilityRepository_Factory create(Provider<Context> contextProvider,
      Provider<BuildConfigurationApi> buildConfigurationProvider) {
    return new UtilityRepository_Factory(contextProvider, buildConfigurationProvider);
  }

  /**
   * Direct construction for callers that already hold both values.
   */
  public static UtilityRepository newInstance(Context appContext,
      BuildConfigurationApi buildConfiguration) {
    return new UtilityRepository(appContext, buildConfiguration);
  }
}
