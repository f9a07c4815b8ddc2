/*
 * Dagger factory that builds ContentRepository from an Ultron client and a preferences source.
 * create stores the two providers, and each get call pulls one value from each provider and hands
 * them to newInstance. newInstance builds a new repository directly from those values.
 */
package com.solrilia.kitchenstories.repository.content;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  public ContentRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    super();
    this.ultronProvider = ultronProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContentRepository get() {
    // Builds a new repository on every call, so whether instances share an Ultron client or
    // preferences object depends on what the providers return.
    return newInstance(ultronProvider.get(), preferencesProvider.get());
  }

  public static ContentRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    final ContentRepository_Factory contentRepository_Factory = new ContentRepository_Factory(ultronProvider, preferencesProvider);
    return contentRepository_Factory;
  }

  public static ContentRepository newInstance(Ultron ultron,
      KitchenPreferencesApi preferences) {
    final ContentRepository contentRepository = new ContentRepository(ultron, preferences);
    return contentRepository;
  }
}
