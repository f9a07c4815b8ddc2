/*
 * Builds an HtmlFormatter from a UtilityService: get() resolves the service from its provider and
 * passes it to the module's provider method, rejecting a null result. The constructor only stores
 * the provider, so no service is requested until get() runs.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.service.api.UtilityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHtmlFormatter$app_mobile_playReleaseFactory
    implements Factory<HtmlFormatter> {
  private final AppModule module;

  private final Provider<UtilityService> utilityServiceProvider;

  public AppModule_ProvideHtmlFormatter$app_mobile_playReleaseFactory(
      AppModule module, Provider<UtilityService> utilityServiceProvider) {
    this.module = module;
    this.utilityServiceProvider = utilityServiceProvider;
  }

  @Override
  public HtmlFormatter get() {
    // The UtilityService is requested anew on each call; whether that yields the same object
    // depends on the provider passed in.
    return Preconditions.checkNotNull(
        module.provideHtmlFormatter$app_mobile_playRelease(utilityServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHtmlFormatter$app_mobile_playReleaseFactory create(
      AppModule module, Provider<UtilityService> utilityServiceProvider) {
    return new AppModule_ProvideHtmlFormatter$app_mobile_playReleaseFactory(
        module, utilityServiceProvider);
  }
}
