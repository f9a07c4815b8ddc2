/*
 * Dagger factory whose get returns a new MultipartBodyProvider on every call, so no provider
 * instance is shared between injections.
 */
package com.solrilia.kitchenstories.ultron.util;

import dagger.internal.Factory;

public final class MultipartBodyProvider_Factory implements Factory<MultipartBodyProvider> {
    @Override
    public MultipartBodyProvider get() {
        return newInstance();
    }

    public static MultipartBodyProvider newInstance() {
        return new MultipartBodyProvider();
    }

    /**
     * Holder idiom: the shared factory is created only when this class is first initialized.
     */
    private static final class InstanceHolder {
        private static final MultipartBodyProvider_Factory INSTANCE = new MultipartBodyProvider_Factory();

        private InstanceHolder() {
        }
    }
}
