/*
 * Fills AboutUsFragment's injected fields from three providers, which are supplied once through
 * create or the constructor and read on each injectMembers call. The event bus and share manager
 * are set directly, while the preferences go through the base fragment's injector.
 */
package com.solrilia.kitchenstories.ui.about;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ui.base.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {

    private final Provider<EventBus> mEventBusProvider;
    private final Provider<KitchenPreferences> mKitchenPreferencesProvider;
    private final Provider<ShareManager> mShareManagerProvider;

    public AboutUsFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
                                           Provider<KitchenPreferences> mKitchenPreferencesProvider,
                                           Provider<ShareManager> mShareManagerProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // accepted here.
        assert mEventBusProvider != null;
        this.mEventBusProvider = mEventBusProvider;
        assert mKitchenPreferencesProvider != null;
        this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
        assert mShareManagerProvider != null;
        this.mShareManagerProvider = mShareManagerProvider;
    }

    public static MembersInjector<AboutUsFragment> create(Provider<EventBus> mEventBusProvider,
                                                          Provider<KitchenPreferences> mKitchenPreferencesProvider,
                                                          Provider<ShareManager> mShareManagerProvider) {
        return new AboutUsFragment_MembersInjector(mEventBusProvider,
                mKitchenPreferencesProvider,
                mShareManagerProvider);
    }

    @Override
    public void injectMembers(AboutUsFragment instance) {
        // A null fragment is rejected up front rather than failing partway with some fields
        // already set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mEventBus = mEventBusProvider.get();
        // Passes the provider itself, not a fetched value, to the base fragment's injector.
        BaseFragment_MembersInjector.injectMKitchenPreferences(instance, mKitchenPreferencesProvider);
        // Each injection calls get again, so whether fragments share one instance depends on the
        // provider.
        instance.mShareManager = mShareManagerProvider.get();
    }
}
