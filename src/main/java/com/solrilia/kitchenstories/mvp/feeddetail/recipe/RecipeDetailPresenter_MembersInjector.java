/*
 * Fills the dependency fields of a RecipeDetailPresenter from seven Dagger providers. The
 * constructor, or the static create factory, stores one provider per dependency. injectMembers
 * then writes them into a given presenter. The event bus goes through the BasePresenterImpl
 * injector helper, and preferences, user and user-content services go through
 * BaseDetailPresenter's helpers. The three recipe-specific services are assigned straight to the
 * presenter's own fields, so one call sets both inherited and own dependencies.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.UtilityService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs, and the
 * same injector can fill many presenters.
 */
public final class RecipeDetailPresenter_MembersInjector
    implements MembersInjector<RecipeDetailPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  private final Provider<UltronService> mUltronServiceProvider;

  private final Provider<UtilityService> mUtilityServiceProvider;

  private final Provider<ShoppingListService> mShoppingListServiceProvider;

  public RecipeDetailPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<UltronService> mUltronServiceProvider,
      Provider<UtilityService> mUtilityServiceProvider,
      Provider<ShoppingListService> mShoppingListServiceProvider) {
    // These checks reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored as given.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
    assert mUtilityServiceProvider != null;
    this.mUtilityServiceProvider = mUtilityServiceProvider;
    assert mShoppingListServiceProvider != null;
    this.mShoppingListServiceProvider = mShoppingListServiceProvider;
  }

  /**
   * Builds a new injector on each call and keeps no cache, so two calls give two independent
   * injectors over the same providers.
   */
  public static MembersInjector<RecipeDetailPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<UltronService> mUltronServiceProvider,
      Provider<UtilityService> mUtilityServiceProvider,
      Provider<ShoppingListService> mShoppingListServiceProvider) {
    return new RecipeDetailPresenter_MembersInjector(
        mEventBusProvider,
        mKitchenPreferencesProvider,
        mUserServiceProvider,
        mUserContentServiceProvider,
        mUltronServiceProvider,
        mUtilityServiceProvider,
        mShoppingListServiceProvider);
  }

  /**
   * Base-class fields are set before the presenter's own, and a null instance is rejected with an
   * explicit message before any provider is touched.
   */
  @Override
  public void injectMembers(RecipeDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the provider itself, not a value, so when get is called for
    // those fields is decided inside them.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    BaseDetailPresenter_MembersInjector.injectMKitchenPreferences(
        instance, mKitchenPreferencesProvider);
    BaseDetailPresenter_MembersInjector.injectMUserService(instance, mUserServiceProvider);
    BaseDetailPresenter_MembersInjector.injectMUserContentService(
        instance, mUserContentServiceProvider);
    // Each get here is made at injection time; whether a shared or a new service comes back
    // depends on how the provider was bound, not on this class.
    instance.mUltronService = mUltronServiceProvider.get();
    instance.mUtilityService = mUtilityServiceProvider.get();
    instance.mShoppingListService = mShoppingListServiceProvider.get();
  }
}
