/*
 * A Dagger factory for ShareManagerImpl that draws the context, navigator and HTML formatter from
 * their providers each time get() is called.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareManagerImpl_Factory implements Factory<ShareManagerImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<NavigatorMethods> navigatorProvider;

  public final Provider<HtmlFormatter> formatterProvider;

  public ShareManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<HtmlFormatter> formatterProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ShareManagerImpl get() {
    // Every call resolves all three providers again and builds a new ShareManagerImpl, so scoping
    // depends on the providers, not on this factory.
    return new ShareManagerImpl(contextProvider.get(), navigatorProvider.get(), formatterProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers in a new factory.
   */
  public static ShareManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<HtmlFormatter> formatterProvider) {
    return new ShareManagerImpl_Factory(contextProvider, navigatorProvider, formatterProvider);
  }
}
