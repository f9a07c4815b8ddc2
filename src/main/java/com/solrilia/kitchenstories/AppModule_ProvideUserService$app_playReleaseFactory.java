/*
 * Supplies a UserService through the Factory interface. It holds the module plus one Provider per
 * dependency. Each get() pulls a value from every provider and passes them, in a fixed order, to
 * the module's provideUserService$app_playRelease method. A null result becomes a
 * NullPointerException instead of reaching callers. Instances come from the constructor or from
 * the static create() helper, which does the same thing.
 */
package com.solrilia.kitchenstories;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.GoogleLoginService;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideUserService$app_playReleaseFactory implements Factory<UserService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<GoogleLoginService> googleLoginServiceProvider;

  private final Provider<UserContentService> userContentServiceProvider;

  private final Provider<InstallationDataService> installationDataServiceProvider;

  private final Provider<Ultron> ultronProvider;

  /**
   * Each assert guards one argument, but Java asserts run only when assertions are enabled. On a
   * normal run a null provider is simply stored, and it fails later at the first get().
   */
  public AppModule_ProvideUserService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<KitchenPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<UltronService> ultronServiceProvider, Provider<GoogleLoginService> googleLoginServiceProvider, Provider<UserContentService> userContentServiceProvider, Provider<InstallationDataService> installationDataServiceProvider, Provider<Ultron> ultronProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert ultronServiceProvider != null;
    this.ultronServiceProvider = ultronServiceProvider;
    assert googleLoginServiceProvider != null;
    this.googleLoginServiceProvider = googleLoginServiceProvider;
    assert userContentServiceProvider != null;
    this.userContentServiceProvider = userContentServiceProvider;
    assert installationDataServiceProvider != null;
    this.installationDataServiceProvider = installationDataServiceProvider;
    assert ultronProvider != null;
    this.ultronProvider = ultronProvider;
  }

  /**
   * Every call asks all eight providers for a value, in the order the module method declares its
   * parameters. The factory itself keeps no instance between calls, so any reuse depends on what
   * those providers and the module return.
   */
  @Override 
  public UserService get() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so consumers of UserService never receive null from here.
    return Preconditions.checkNotNull(
        module.provideUserService$app_playRelease(contextProvider.get(), preferencesProvider.get(), eventBusProvider.get(), ultronServiceProvider.get(), googleLoginServiceProvider.get(), userContentServiceProvider.get(), installationDataServiceProvider.get(), ultronProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to calling the constructor; it returns the Factory interface type, so
   * callers do not depend on this class.
   */
  public static Factory<UserService> create(AppModule module, Provider<Context> contextProvider, Provider<KitchenPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<UltronService> ultronServiceProvider, Provider<GoogleLoginService> googleLoginServiceProvider, Provider<UserContentService> userContentServiceProvider, Provider<InstallationDataService> installationDataServiceProvider, Provider<Ultron> ultronProvider) {  
    return new AppModule_ProvideUserService$app_playReleaseFactory(module, contextProvider, preferencesProvider, eventBusProvider, ultronServiceProvider, googleLoginServiceProvider, userContentServiceProvider, installationDataServiceProvider, ultronProvider);
  }
}
