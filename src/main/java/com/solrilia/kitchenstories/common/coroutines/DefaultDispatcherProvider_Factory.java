/*
 * Dagger factory for DefaultDispatcherProvider, which has no dependencies. create always hands
 * back one shared factory, while each get or newInstance call builds a new provider.
 */
package com.solrilia.kitchenstories.common.coroutines;

import dagger.internal.Factory;

public final class DefaultDispatcherProvider_Factory implements Factory<DefaultDispatcherProvider> {

    /**
     * The JVM initialises this holder class once, on the first access from create, so the shared
     * factory is built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final DefaultDispatcherProvider_Factory instance = new DefaultDispatcherProvider_Factory();
    }

    public static DefaultDispatcherProvider_Factory create() {
        return DefaultDispatcherProvider_Factory.InstanceHolder.instance;
    }

    public static DefaultDispatcherProvider newInstance() {
        return new DefaultDispatcherProvider();
    }

    @Override
    public DefaultDispatcherProvider get() {
        return newInstance();
    }
}
