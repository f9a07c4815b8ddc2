/*
 * Dagger factory for IngredientUnitHelper that holds a Context provider. Each get() asks the
 * provider for a context and builds a fresh helper, so every call rereads both unit arrays.
 */
package com.solrilia.kitchenstories.base.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientUnitHelper_Factory implements Factory<IngredientUnitHelper> {
  public final Provider<Context> contextProvider;

  public IngredientUnitHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IngredientUnitHelper get() {
    return new IngredientUnitHelper(contextProvider.get());
  }

  public static IngredientUnitHelper_Factory create(Provider<Context> contextProvider) {
    return new IngredientUnitHelper_Factory(contextProvider);
  }
}
