/*
 * Dagger members injector for ShoppingListsFragment. It keeps one provider for each injected
 * dependency, and on every injectMembers call it takes a value from each provider and writes it
 * into the fragment. Kitchen preferences are set through BaseFragment_MembersInjector, while the
 * event bus, dispatcher and shopping list service are assigned directly.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShoppingListsFragment_MembersInjector implements MembersInjector<ShoppingListsFragment> {

    private final Provider<EventBus> mEventBusProvider;
    private final Provider<KitchenPreferences> mKitchenPreferencesProvider;
    private final Provider<FragmentDispatcher> mDispatcherProvider;
    private final Provider<ShoppingListService> mShoppingListServiceProvider;

    public ShoppingListsFragment_MembersInjector(
            Provider<EventBus> mEventBusProvider,
            Provider<KitchenPreferences> mKitchenPreferencesProvider,
            Provider<FragmentDispatcher> mDispatcherProvider,
            Provider<ShoppingListService> mShoppingListServiceProvider) {

        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored as given.
        assert mEventBusProvider != null;
        this.mEventBusProvider = mEventBusProvider;
        assert mKitchenPreferencesProvider != null;
        this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
        assert mDispatcherProvider != null;
        this.mDispatcherProvider = mDispatcherProvider;
        assert mShoppingListServiceProvider != null;
        this.mShoppingListServiceProvider = mShoppingListServiceProvider;
    }

    /**
     * Static factory that takes the arguments in the same order as the constructor and simply
     * forwards them.
     */
    public static MembersInjector<ShoppingListsFragment> create(
        Provider<EventBus> mEventBusProvider,
        Provider<KitchenPreferences> mKitchenPreferencesProvider,
        Provider<FragmentDispatcher> mDispatcherProvider,
        Provider<ShoppingListService> mShoppingListServiceProvider) {
        return new ShoppingListsFragment_MembersInjector(
            mEventBusProvider,
            mKitchenPreferencesProvider,
            mDispatcherProvider,
            mShoppingListServiceProvider);
    }

    @Override
    public void injectMembers(ShoppingListsFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mEventBus = mEventBusProvider.get();
        // Unlike the other fields, preferences are set by the base class injector, which receives
        // the provider itself rather than a value.
        BaseFragment_MembersInjector.injectMKitchenPreferences(instance, mKitchenPreferencesProvider);
        instance.mDispatcher = mDispatcherProvider.get();
        instance.mShoppingListService = mShoppingListServiceProvider.get();
    }
}
