package com.solrilia.kitchenstories;

import android.content.Context;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CommentService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideCommentService$app_playReleaseFactory implements Factory<CommentService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Ultron> ultronProvider;

  public AppModule_ProvideCommentService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<Ultron> ultronProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ultronProvider != null;
    this.ultronProvider = ultronProvider;
  }

  @Override
  public CommentService get() {
    return Preconditions.checkNotNull(
        module.provideCommentService$app_playRelease(contextProvider.get(), ultronProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentService> create(AppModule module, Provider<Context> contextProvider, Provider<Ultron> ultronProvider) {
    return new AppModule_ProvideCommentService$app_playReleaseFactory(module, contextProvider, ultronProvider);
  }
}
