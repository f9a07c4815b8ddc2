package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ShoppingListService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideShoppingListService$app_playReleaseFactory implements Factory<ShoppingListService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SQLiteService> sqLiteServiceProvider;

  public AppModule_ProvideShoppingListService$app_playReleaseFactory(AppModule module, Provider<EventBus> eventBusProvider, Provider<SQLiteService> sqLiteServiceProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sqLiteServiceProvider != null;
    this.sqLiteServiceProvider = sqLiteServiceProvider;
  }

  @Override
  public ShoppingListService get() {
    return Preconditions.checkNotNull(
        module.provideShoppingListService$app_playRelease(eventBusProvider.get(), sqLiteServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingListService> create(AppModule module, Provider<EventBus> eventBusProvider, Provider<SQLiteService> sqLiteServiceProvider) {
    return new AppModule_ProvideShoppingListService$app_playReleaseFactory(module, eventBusProvider, sqLiteServiceProvider);
  }
}
