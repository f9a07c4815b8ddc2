package com.solrilia.kitchenstories.presentation.main;

import unnamed.jh0;

public final class KitchenStoriesPresenterKt {
    /**
     * Computed once when the class is loaded; later reads return the same value.
     */
    private static final long sessionTimeout = jh0.p.e(3);

    public static final long getSessionTimeout() {
        return sessionTimeout;
    }
}
