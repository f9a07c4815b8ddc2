/*
 * Fills a DebugModePresenter's injected fields from two providers. The EventBus field declared in
 * BasePresenterImpl is set through that class's injector, and the KitchenPreferences field is
 * assigned directly. A provider's get runs only when injectMembers is called, so each presenter
 * receives whatever the provider returns at that time.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DebugModePresenter_MembersInjector implements MembersInjector<DebugModePresenter> {
    private final Provider<EventBus> mEventBusProvider;
    private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

    public DebugModePresenter_MembersInjector(Provider<EventBus> mEventBusProvider,
            Provider<KitchenPreferences> mKitchenPreferencesProvider) {
        // Java assertions run only when enabled, so without them a null provider gets through the
        // constructor unchecked.
        assert mEventBusProvider != null;
        this.mEventBusProvider = mEventBusProvider;
        assert mKitchenPreferencesProvider != null;
        this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    }

    /**
     * A static factory that only forwards both providers to the constructor.
     */
    public static MembersInjector<DebugModePresenter> create(
            Provider<EventBus> mEventBusProvider,
            Provider<KitchenPreferences> mKitchenPreferencesProvider) {
        return new DebugModePresenter_MembersInjector(mEventBusProvider,
                mKitchenPreferencesProvider);
    }

    @Override
    public void injectMembers(DebugModePresenter instance) {
        // A null instance fails with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class field is injected first, then the subclass's own field.
        BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
        instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    }
}
