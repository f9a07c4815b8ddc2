/*
 * Assembles a ShareManager from an application Context, NavigatorMethods and an HtmlFormatter,
 * each obtained from its provider inside get() and handed to the module's provider method. The
 * factory holds only the module and the three providers. It builds nothing until get() runs, and
 * it repeats the lookups and the module call on every get().
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShareManager$app_mobile_playReleaseFactory implements Factory<ShareManager> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<HtmlFormatter> htmlFormatterProvider;

  /**
   * Only records the providers; no dependency is created while constructing the factory.
   */
  public AppModule_ProvideShareManager$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<HtmlFormatter> htmlFormatterProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.navigatorProvider = navigatorProvider;
    this.htmlFormatterProvider = htmlFormatterProvider;
  }

  @Override
  public ShareManager get() {
    // Lookups run Context, then navigator, then formatter. If one throws, the later ones and the
    // module call are skipped. A null ShareManager becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShareManager$app_mobile_playRelease(appContextProvider.get(), navigatorProvider.get(), htmlFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideShareManager$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<HtmlFormatter> htmlFormatterProvider) {
    return new AppModule_ProvideShareManager$app_mobile_playReleaseFactory(module, appContextProvider, navigatorProvider, htmlFormatterProvider);
  }
}
