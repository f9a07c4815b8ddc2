/*
 * Dagger factory for SystemTimeProvider. The holder class creates one factory instance lazily on
 * the first getInstance call, while get and newInstance build a new provider on every call.
 */
package com.solrilia.kitchenstories.common.time;

import dagger.internal.Factory;

public final class SystemTimeProvider_Factory implements Factory<SystemTimeProvider> {

    private static final class InstanceHolder {
        private static final SystemTimeProvider_Factory INSTANCE = new SystemTimeProvider_Factory();
    }

    public static SystemTimeProvider_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SystemTimeProvider newInstance() {
        return new SystemTimeProvider();
    }

    @Override
    public SystemTimeProvider get() {
        return newInstance();
    }
}
