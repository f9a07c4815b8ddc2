/*
 * Dagger factory for NotificationManagerProviderImpl. Each get reads a context from the provider
 * and constructs a new instance, so this factory caches nothing and repeated calls give distinct
 * objects.
 */
package com.solrilia.kitchenstories.common.notification;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationManagerProviderImpl_Factory implements Factory<NotificationManagerProviderImpl> {
    private final Provider<Context> contextProvider;

    public NotificationManagerProviderImpl_Factory(Provider<Context> context) {
        this.contextProvider = context;
    }

    public static NotificationManagerProviderImpl_Factory create(Provider<Context> context) {
        return new NotificationManagerProviderImpl_Factory(context);
    }

    /**
     * get builds through this method, so direct callers that already hold a context get the same
     * construction path.
     */
    public static NotificationManagerProviderImpl newInstance(Context context) {
        return new NotificationManagerProviderImpl(context);
    }

    @Override
    public NotificationManagerProviderImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
