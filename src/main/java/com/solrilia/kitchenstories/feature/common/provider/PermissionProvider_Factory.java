/*
 * Dagger factory that builds a PermissionProvider from a context provider and a navigator
 * provider, passing the resolved values in the order the constructor expects.
 */
package com.solrilia.kitchenstories.feature.common.provider;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionProvider_Factory implements Factory<PermissionProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<NavigatorMethods> navigatorProvider;

    public PermissionProvider_Factory(Provider<Context> provider, Provider<NavigatorMethods> provider2) {
        this.contextProvider = provider;
        this.navigatorProvider = provider2;
    }

    public static PermissionProvider_Factory create(Provider<Context> provider, Provider<NavigatorMethods> provider2) {
        return new PermissionProvider_Factory(provider, provider2);
    }

    /**
     * Builds the provider directly from ready values, without going through the Provider fields.
     */
    public static PermissionProvider newInstance(Context context, NavigatorMethods navigatorMethods) {
        return new PermissionProvider(context, navigatorMethods);
    }

    @Override
    public PermissionProvider get() {
        // Resolves both providers on every call, so each get returns a newly constructed
        // PermissionProvider.
        return newInstance(this.contextProvider.get(), this.navigatorProvider.get());
    }
}
