/*
 * Provider that builds a new SubFeedSharedViewModel on every get call, while the factory itself is
 * one shared instance.
 */
package com.solrilia.kitchenstories.feature.common.ui.subfeeds;

import javax.inject.Provider;

public final class SubFeedSharedViewModel_Factory implements Provider<SubFeedSharedViewModel> {

    @Override
    public SubFeedSharedViewModel get() {
        return newInstance();
    }

    public static SubFeedSharedViewModel_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SubFeedSharedViewModel newInstance() {
        return new SubFeedSharedViewModel();
    }

    /**
     * The holder class defers creating the factory until getInstance first reads it, and class
     * initialization runs that creation once.
     */
    private static final class InstanceHolder {
        private static final SubFeedSharedViewModel_Factory INSTANCE = new SubFeedSharedViewModel_Factory();
    }
}
