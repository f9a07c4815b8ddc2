/*
 * Dagger factory for the breadcrumb logger: get creates a new CrashlyticsBreadCrumbLogger on every
 * call, while getInstance returns one shared factory.
 */
package com.solrilia.kitchenstories.util;

import dagger.internal.Factory;

public final class CrashlyticsBreadCrumbLogger_Factory implements Factory<CrashlyticsBreadCrumbLogger> {
    public static CrashlyticsBreadCrumbLogger_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CrashlyticsBreadCrumbLogger newInstance() {
        return new CrashlyticsBreadCrumbLogger();
    }

    @Override
    public CrashlyticsBreadCrumbLogger get() {
        return newInstance();
    }

    /**
     * Holder idiom: the JVM creates the shared factory on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final CrashlyticsBreadCrumbLogger_Factory INSTANCE = new CrashlyticsBreadCrumbLogger_Factory();

        private InstanceHolder() {
        }
    }
}
