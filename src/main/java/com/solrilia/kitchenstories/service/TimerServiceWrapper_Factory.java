/*
 * A Dagger factory for TimerServiceWrapper. It keeps providers for the Android Context and the
 * NotificationManagerProvider. Each get call reads both and constructs a new wrapper, passing the
 * context first. create only stores the two providers, so neither value is resolved until get is
 * called.
 */
package com.solrilia.kitchenstories.service;

import android.content.Context;

import com.solrilia.kitchenstories.common.notification.NotificationManagerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimerServiceWrapper_Factory implements Factory<TimerServiceWrapper> {
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManagerProvider> notificationManagerProvider;

    public TimerServiceWrapper_Factory(Provider<Context> contextProvider, Provider<NotificationManagerProvider> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public TimerServiceWrapper get() {
        return new TimerServiceWrapper(contextProvider.get(), notificationManagerProvider.get());
    }

    public static TimerServiceWrapper_Factory create(Provider<Context> contextProvider, Provider<NotificationManagerProvider> notificationManagerProvider) {
        return new TimerServiceWrapper_Factory(contextProvider, notificationManagerProvider);
    }
}
