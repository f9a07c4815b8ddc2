/*
 * Dagger factory for GoogleLoginRepository: one shared factory sits in a lazily loaded holder
 * class, and every get() builds a new repository with no stored state.
 */
package com.solrilia.kitchenstories.repository.user;

import dagger.internal.Factory;

public final class GoogleLoginRepository_Factory implements Factory<GoogleLoginRepository> {
  public static GoogleLoginRepository_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleLoginRepository newInstance() {
    return new GoogleLoginRepository();
  }

  @Override
  public GoogleLoginRepository get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final GoogleLoginRepository_Factory INSTANCE = new GoogleLoginRepository_Factory();
  }
}
