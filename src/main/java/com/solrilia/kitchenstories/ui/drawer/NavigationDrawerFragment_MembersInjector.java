/*
 * Fills the injectable fields of a NavigationDrawerFragment from three providers given at
 * construction; create is a static factory that calls the same constructor. injectMembers sets the
 * fields inherited from BaseFragment first, then the fragment's own fields. The event bus provider
 * is asked twice, once for the base class field and once for the fragment's field of the same
 * name, so whether both hold the same EventBus depends on that provider.
 */
package com.solrilia.kitchenstories.ui.drawer;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavigationDrawerFragment_MembersInjector
        implements MembersInjector<NavigationDrawerFragment> {
    /**
     * Queried on each injectMembers call rather than once here, so each injection receives
     * whatever the provider returns at that moment.
     */
    private final Provider<EventBus> mEventBusProvider;

    private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

    private final Provider<ShareManager> mShareManagerProvider;

    public NavigationDrawerFragment_MembersInjector(
            Provider<EventBus> mEventBusProvider,
            Provider<KitchenPreferences> mKitchenPreferencesProvider,
            Provider<ShareManager> mShareManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails with NullPointerException at injection time.
        assert mEventBusProvider != null;
        this.mEventBusProvider = mEventBusProvider;
        assert mKitchenPreferencesProvider != null;
        this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
        assert mShareManagerProvider != null;
        this.mShareManagerProvider = mShareManagerProvider;
    }

    public static MembersInjector<NavigationDrawerFragment> create(
            Provider<EventBus> mEventBusProvider,
            Provider<KitchenPreferences> mKitchenPreferencesProvider,
            Provider<ShareManager> mShareManagerProvider) {
        return new NavigationDrawerFragment_MembersInjector(
                mEventBusProvider, mKitchenPreferencesProvider, mShareManagerProvider);
    }

    @Override
    public void injectMembers(NavigationDrawerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // the base class field is hidden by the fragment's own mEventBus
        ((BaseFragment) instance).mEventBus = mEventBusProvider.get();
        // The base class's injector helper receives the provider itself, not a value, and sets the
        // preferences field.
        BaseFragment_MembersInjector.injectMKitchenPreferences(instance, mKitchenPreferencesProvider);
        // A second get() call fills the fragment's own mEventBus, which the cast above did not
        // touch.
        instance.mEventBus = mEventBusProvider.get();
        instance.mShareManager = mShareManagerProvider.get();
    }
}
