package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.repository.common.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import org.greenrobot.eventbus.EventBus;

import unnamed.hp0;
import unnamed.rd0;

/**
 * Each get() builds a separate UserContentRepository, with its own cache and pending state, from
 * the four values obtained through get().
 */
public final class UserContentRepository_Factory implements rd0<UserContentRepository> {
  private final hp0<EventBus> eventBusProvider;

  private final hp0<UltronService> ultronServiceProvider;

  private final hp0<SQLiteService> sqliteServiceProvider;

  private final hp0<KitchenPreferencesApi> preferencesProvider;

  public UserContentRepository_Factory(
      hp0<EventBus> eventBusProvider,
      hp0<UltronService> ultronServiceProvider,
      hp0<SQLiteService> sqliteServiceProvider,
      hp0<KitchenPreferencesApi> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ultronServiceProvider = ultronServiceProvider;
    this.sqliteServiceProvider = sqliteServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserContentRepository get() {
    return newInstance(
        eventBusProvider.get(),
        ultronServiceProvider.get(),
        sqliteServiceProvider.get(),
        preferencesProvider.get());
  }

  public static UserContentRepository_Factory create(
      hp0<EventBus> eventBusProvider,
      hp0<UltronService> ultronServiceProvider,
      hp0<SQLiteService> sqliteServiceProvider,
      hp0<KitchenPreferencesApi> preferencesProvider) {
    return new UserContentRepository_Factory(
        eventBusProvider, ultronServiceProvider, sqliteServiceProvider, preferencesProvider);
  }

  /**
   * Goes straight to the constructor, which also calls into the event bus and the preference
   * change streams, once per instance.
   */
  public static UserContentRepository newInstance(EventBus eventBus, UltronService ultronService,
      SQLiteService sqliteService, KitchenPreferencesApi preferences) {
    return new UserContentRepository(eventBus, ultronService, sqliteService, preferences);
  }
}
