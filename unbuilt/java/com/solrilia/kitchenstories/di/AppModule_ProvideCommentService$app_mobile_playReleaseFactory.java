/*
 * Produces a CommentService from an application Context and an Ultron, both pulled from providers
 * inside get() and handed to the module's provider method. Only the providers are stored, so
 * building this factory resolves nothing. Each get() resolves both dependencies again and asks the
 * module for its result again.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommentService$app_mobile_playReleaseFactory implements Factory<CommentService> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Ultron> ultronProvider;

  public AppModule_ProvideCommentService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<Ultron> ultronProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.ultronProvider = ultronProvider;
  }

  @Override
  public CommentService get() {
    // The Context is resolved before the Ultron because Java evaluates arguments left to right; if
    // either provider throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideCommentService$app_mobile_playRelease(appContextProvider.get(), ultronProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCommentService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<Ultron> ultronProvider) {
    return new AppModule_ProvideCommentService$app_mobile_playReleaseFactory(module, appContextProvider, ultronProvider);
  }
}
