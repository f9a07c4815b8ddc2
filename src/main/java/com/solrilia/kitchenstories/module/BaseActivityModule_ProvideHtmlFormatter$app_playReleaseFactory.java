/*
 * Dagger factory that builds an HtmlFormatter. On each get() it takes a UtilityService from its
 * provider and hands it to the module's provideHtmlFormatter$app_playRelease. The result must be
 * non-null or the call fails with the given message.
 */
package com.solrilia.kitchenstories.module;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ProvideHtmlFormatter$app_playReleaseFactory implements Factory<HtmlFormatter> {

  private final BaseActivityModule module;
  private final Provider<UtilityService> utilityServiceProvider;

  public BaseActivityModule_ProvideHtmlFormatter$app_playReleaseFactory(
      BaseActivityModule module, Provider<UtilityService> utilityServiceProvider) {
    assert module != null;
    this.module = module;
    assert utilityServiceProvider != null;
    this.utilityServiceProvider = utilityServiceProvider;
  }

  @Override
  public HtmlFormatter get() {
    // The service is fetched before the module method runs, on every call. Whether it is the same
    // instance each time depends on that provider's scoping.
    return Preconditions.checkNotNull(
        module.provideHtmlFormatter$app_playRelease(utilityServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HtmlFormatter> create(
      BaseActivityModule module, Provider<UtilityService> utilityServiceProvider) {
    return new BaseActivityModule_ProvideHtmlFormatter$app_playReleaseFactory(
        module, utilityServiceProvider);
  }
}
