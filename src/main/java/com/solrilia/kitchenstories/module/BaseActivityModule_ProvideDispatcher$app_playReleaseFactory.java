/*
 * Dagger factory that builds a FragmentDispatcher by calling provideDispatcher$app_playRelease on
 * the given BaseActivityModule on every get(). A null result is rejected instead of being
 * injected.
 */
package com.solrilia.kitchenstories.module;

import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideDispatcher$app_playReleaseFactory implements Factory<FragmentDispatcher> {

  private final BaseActivityModule module;

  public BaseActivityModule_ProvideDispatcher$app_playReleaseFactory(BaseActivityModule module) {
    // The assert only runs when Java assertions are enabled; otherwise a null module fails later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentDispatcher get() {
    return Preconditions.checkNotNull(
        module.provideDispatcher$app_playRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentDispatcher> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideDispatcher$app_playReleaseFactory(module);
  }
}
