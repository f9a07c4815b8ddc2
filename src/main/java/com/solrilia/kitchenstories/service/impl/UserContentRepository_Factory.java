/*
 * Builds UserContentRepository from four providers, asking each provider for a value on every get
 * call and passing the values to the constructor. Each get therefore makes a new repository, and
 * that repository registers itself with the event bus. create wraps the providers in a factory,
 * and newInstance builds directly from ready values.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserContentRepository_Factory implements Factory<UserContentRepository> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<SQLiteService> sqliteServiceProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  public UserContentRepository_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<SQLiteService> sqliteServiceProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ultronServiceProvider = ultronServiceProvider;
    this.sqliteServiceProvider = sqliteServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserContentRepository get() {
    // Every call creates a separate instance; sharing one instance depends on how this factory is
    // used by its caller.
    return newInstance(
        eventBusProvider.get(),
        ultronServiceProvider.get(),
        sqliteServiceProvider.get(),
        preferencesProvider.get());
  }

  public static UserContentRepository_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<SQLiteService> sqliteServiceProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    return new UserContentRepository_Factory(
        eventBusProvider, ultronServiceProvider, sqliteServiceProvider, preferencesProvider);
  }

  public static UserContentRepository newInstance(EventBus eventBus, UltronService ultronService,
      SQLiteService sqliteService, KitchenPreferencesApi preferences) {
    return new UserContentRepository(eventBus, ultronService, sqliteService, preferences);
  }
}
