/*
 * Factory for ShoppingListServiceImpl that supplies only the event bus and SQLite service and uses
 * the two-argument constructor. Instances it builds therefore have no RealmService, and each
 * realmService != null branch takes its SQLite side.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class ShoppingListServiceImpl_Factory implements Factory<ShoppingListServiceImpl> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SQLiteServiceApi> sqliteServiceProvider;

  public ShoppingListServiceImpl_Factory(Provider<EventBus> eventBusProvider,
      Provider<SQLiteServiceApi> sqliteServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sqliteServiceProvider = sqliteServiceProvider;
  }

  /**
   * Reads each provider once per call; nothing is cached, so each get() returns a new service.
   */
  @Override
  public ShoppingListServiceImpl get() {
    return newInstance(eventBusProvider.get(), sqliteServiceProvider.get());
  }

  public static ShoppingListServiceImpl_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<SQLiteServiceApi> sqliteServiceProvider) {
    return new ShoppingListServiceImpl_Factory(eventBusProvider, sqliteServiceProvider);
  }

  public static ShoppingListServiceImpl newInstance(EventBus eventBus,
      SQLiteServiceApi sqliteService) {
    return new ShoppingListServiceImpl(eventBus, sqliteService);
  }
}
