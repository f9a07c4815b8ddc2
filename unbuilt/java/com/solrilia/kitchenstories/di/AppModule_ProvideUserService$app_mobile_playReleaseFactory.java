/*
 * Dagger factory that builds a UserRepositoryApi through the AppModule user-service method, which
 * needs eight collaborators: context, preferences, event bus, UltronService, Google login
 * repository, UserContentService, installation data service and Ultron. Each collaborator is
 * stored as a Provider and pulled only when get runs. get calls the module method again on every
 * call and does not cache the result, so the returned object's lifetime depends on how Dagger
 * wraps this factory. create and the constructor take the same arguments in the same order and
 * simply store them.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepositoryApi;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideUserService$app_mobile_playReleaseFactory implements Factory<UserRepositoryApi> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<GoogleLoginRepositoryApi> googleLoginRepositoryProvider;

  private final Provider<UserContentService> userContentServiceProvider;

  private final Provider<InstallationDataService> installationDataServiceProvider;

  private final Provider<Ultron> ultronProvider;

  /**
   * Only stores the module and the providers; nothing is resolved here, so building this factory
   * never triggers creation of any dependency.
   */
  public AppModule_ProvideUserService$app_mobile_playReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<KitchenPreferences> preferencesProvider,
      Provider<EventBus> eventBusProvider, Provider<UltronService> ultronServiceProvider,
      Provider<GoogleLoginRepositoryApi> googleLoginRepositoryProvider,
      Provider<UserContentService> userContentServiceProvider,
      Provider<InstallationDataService> installationDataServiceProvider,
      Provider<Ultron> ultronProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.ultronServiceProvider = ultronServiceProvider;
    this.googleLoginRepositoryProvider = googleLoginRepositoryProvider;
    this.userContentServiceProvider = userContentServiceProvider;
    this.installationDataServiceProvider = installationDataServiceProvider;
    this.ultronProvider = ultronProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in parameter order,
   * context first and Ultron last; any provider may itself build a new object on each call. If the
   * module method returns null, checkNotNull throws a NullPointerException with the message below.
   */
  @Override
  public UserRepositoryApi get() {
    return Preconditions.checkNotNull(
        module.provideUserService$app_mobile_playRelease(
            contextProvider.get(),
            preferencesProvider.get(),
            eventBusProvider.get(),
            ultronServiceProvider.get(),
            googleLoginRepositoryProvider.get(),
            userContentServiceProvider.get(),
            installationDataServiceProvider.get(),
            ultronProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; the order of the eight providers must match the module
   * method's parameter order, because each is passed straight through to the matching slot.
   */
  public static AppModule_ProvideUserService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<KitchenPreferences> preferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<GoogleLoginRepositoryApi> googleLoginRepositoryProvider,
      Provider<UserContentService> userContentServiceProvider,
      Provider<InstallationDataService> installationDataServiceProvider,
      Provider<Ultron> ultronProvider) {
    return new AppModule_ProvideUserService$app_mobile_playReleaseFactory(
        module,
        contextProvider,
        preferencesProvider,
        eventBusProvider,
        ultronServiceProvider,
        googleLoginRepositoryProvider,
        userContentServiceProvider,
        installationDataServiceProvider,
        ultronProvider);
  }
}
