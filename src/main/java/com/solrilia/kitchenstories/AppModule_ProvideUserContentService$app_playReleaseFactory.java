package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a UserContentService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideUserContentService$app_playReleaseFactory implements Factory<UserContentService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<SQLiteService> sqLiteServiceProvider;

  public AppModule_ProvideUserContentService$app_playReleaseFactory(AppModule module, Provider<EventBus> eventBusProvider, Provider<UltronService> ultronServiceProvider, Provider<SQLiteService> sqLiteServiceProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert ultronServiceProvider != null;
    this.ultronServiceProvider = ultronServiceProvider;
    assert sqLiteServiceProvider != null;
    this.sqLiteServiceProvider = sqLiteServiceProvider;
  }

  @Override
  public UserContentService get() {
    return Preconditions.checkNotNull(
        module.provideUserContentService$app_playRelease(eventBusProvider.get(), ultronServiceProvider.get(), sqLiteServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContentService> create(AppModule module, Provider<EventBus> eventBusProvider, Provider<UltronService> ultronServiceProvider, Provider<SQLiteService> sqLiteServiceProvider) {
    return new AppModule_ProvideUserContentService$app_playReleaseFactory(module, eventBusProvider, ultronServiceProvider, sqLiteServiceProvider);
  }
}
