/*
 * Supplies UrlEncoderWrapper objects through the Provider interface: create hands back one shared
 * factory, while get and newInstance build a new wrapper on every call.
 */
package com.solrilia.kitchenstories.feature.recipemanager.util;

import javax.inject.Provider;

public final class UrlEncoderWrapper_Factory implements Provider<UrlEncoderWrapper> {

    /**
     * The JVM builds the single factory lazily, on the first call to create.
     */
    private static final class InstanceHolder {
        private static final UrlEncoderWrapper_Factory INSTANCE = new UrlEncoderWrapper_Factory();
    }

    public static UrlEncoderWrapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UrlEncoderWrapper newInstance() {
        return new UrlEncoderWrapper();
    }

    @Override
    public UrlEncoderWrapper get() {
        return newInstance();
    }
}
