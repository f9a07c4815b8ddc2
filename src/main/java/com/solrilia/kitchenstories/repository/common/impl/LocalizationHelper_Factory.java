/*
 * Supplies LocalizationHelper objects through one shared factory object; each get call constructs
 * a new helper with no arguments.
 */
package com.solrilia.kitchenstories.repository.common.impl;

import dagger.internal.Factory;

public final class LocalizationHelper_Factory implements Factory<LocalizationHelper> {

    public static LocalizationHelper_Factory create() {
        return LocalizationHelper_Factory.InstanceHolder.INSTANCE;
    }

    public static LocalizationHelper newInstance() {
        return new LocalizationHelper();
    }

    @Override
    public LocalizationHelper get() {
        return newInstance();
    }

    /**
     * The holder class defers creating the shared factory until create first touches it.
     */
    private static final class InstanceHolder {
        private static final LocalizationHelper_Factory INSTANCE = new LocalizationHelper_Factory();
    }
}
