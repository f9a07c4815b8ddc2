/*
 * A Dagger factory for HtmlFormatter that fetches the utility repository from its provider on
 * every get() call.
 */
package com.solrilia.kitchenstories.feature.common.util;

import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlFormatter_Factory implements Factory<HtmlFormatter> {
  public final Provider<UtilityRepositoryApi> utilityRepositoryProvider;

  public HtmlFormatter_Factory(Provider<UtilityRepositoryApi> utilityRepositoryProvider) {
    this.utilityRepositoryProvider = utilityRepositoryProvider;
  }

  @Override
  public HtmlFormatter get() {
    // Each call builds a new HtmlFormatter; this factory keeps no cached instance.
    return new HtmlFormatter(utilityRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider in a new factory.
   */
  public static HtmlFormatter_Factory create(
      Provider<UtilityRepositoryApi> utilityRepositoryProvider) {
    return new HtmlFormatter_Factory(utilityRepositoryProvider);
  }
}
