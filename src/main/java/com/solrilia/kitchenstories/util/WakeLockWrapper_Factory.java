/*
 * Dagger factory for WakeLockWrapper. get builds a new wrapper on every call, so wrappers obtained
 * this way share no registered activity, while getInstance returns one lazily created factory.
 */
package com.solrilia.kitchenstories.util;

import dagger.internal.Factory;

public final class WakeLockWrapper_Factory implements Factory<WakeLockWrapper> {
    public static WakeLockWrapper_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static WakeLockWrapper newInstance() {
        return new WakeLockWrapper();
    }

    @Override
    public WakeLockWrapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final WakeLockWrapper_Factory INSTANCE = new WakeLockWrapper_Factory();

        private InstanceHolder() {
        }
    }
}
