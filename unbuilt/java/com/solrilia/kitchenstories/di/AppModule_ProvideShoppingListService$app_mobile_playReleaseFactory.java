/*
 * Creates a ShoppingListService from an EventBus and an SQLiteService, resolving both through
 * providers in get() and passing them to the module's provider method. The result is checked for
 * null before it is returned. Nothing is cached, so each get() resolves both dependencies and
 * calls the module again.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideShoppingListService$app_mobile_playReleaseFactory
    implements Factory<ShoppingListService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SQLiteService> sqLiteServiceProvider;

  public AppModule_ProvideShoppingListService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<SQLiteService> sqLiteServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.sqLiteServiceProvider = sqLiteServiceProvider;
  }

  @Override
  public ShoppingListService get() {
    // The EventBus is requested before the SQLiteService; a null from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideShoppingListService$app_mobile_playRelease(
            eventBusProvider.get(), sqLiteServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it accepts its arguments without checks.
   */
  public static AppModule_ProvideShoppingListService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<SQLiteService> sqLiteServiceProvider) {
    return new AppModule_ProvideShoppingListService$app_mobile_playReleaseFactory(
        module, eventBusProvider, sqLiteServiceProvider);
  }
}
