/*
 * Fills the three dependency fields of a LoginActivity from Dagger providers. The constructor or
 * create stores one provider per field, and injectMembers later asks each provider for a value and
 * writes it straight into the activity, in this order: preferences, event bus, user service. Each
 * call to injectMembers calls get() again, so whether two activities share an instance depends on
 * how each provider is scoped.
 */
package com.solrilia.kitchenstories.ui.signup;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at the first injectMembers call.
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  /**
   * Builds the same object as the constructor, but returns it as the MembersInjector interface.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new LoginActivity_MembersInjector(
        mKitchenPreferencesProvider, mEventBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects null up front with a clear message, rather than failing on the first field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes directly to the activity fields, so they must stay visible to this package.
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mUserService = mUserServiceProvider.get();
  }
}
