/*
 * Dagger factory that builds a ShareManager. On each get() it takes an HtmlFormatter from its
 * provider and passes it to the module's provideSharingHelper$app_playRelease. A null result is
 * rejected rather than injected.
 */
package com.solrilia.kitchenstories.module;

import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ProvideSharingHelper$app_playReleaseFactory implements Factory<ShareManager> {

  private final BaseActivityModule module;
  private final Provider<HtmlFormatter> formatterProvider;

  public BaseActivityModule_ProvideSharingHelper$app_playReleaseFactory(
      BaseActivityModule module, Provider<HtmlFormatter> formatterProvider) {
    assert module != null;
    this.module = module;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ShareManager get() {
    // The formatter provider is asked on every call, so each ShareManager gets whatever formatter
    // that provider returns at that moment.
    return Preconditions.checkNotNull(
        module.provideSharingHelper$app_playRelease(formatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareManager> create(
      BaseActivityModule module, Provider<HtmlFormatter> formatterProvider) {
    return new BaseActivityModule_ProvideSharingHelper$app_playReleaseFactory(module, formatterProvider);
  }
}
