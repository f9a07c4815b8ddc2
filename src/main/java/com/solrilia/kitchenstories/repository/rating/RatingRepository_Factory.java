/*
 * Dagger factory for RatingRepository: get asks the Ultron provider anew on each call and builds a
 * new repository each time, while newInstance builds one from a given Ultron.
 */
package com.solrilia.kitchenstories.repository.rating;

import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RatingRepository_Factory implements Factory<RatingRepository> {
  private final Provider<Ultron> ultronProvider;

  public RatingRepository_Factory(Provider<Ultron> ultronProvider) {
    this.ultronProvider = ultronProvider;
  }

  @Override
  public RatingRepository get() {
    return newInstance(ultronProvider.get());
  }

  public static RatingRepository_Factory create(Provider<Ultron> ultronProvider) {
    return new RatingRepository_Factory(ultronProvider);
  }

  public static RatingRepository newInstance(Ultron ultron) {
    return new RatingRepository(ultron);
  }
}
