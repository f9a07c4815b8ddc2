package com.solrilia.kitchenstories.presentation.main;

import kotlin.time.Duration;

/**
 * Holds one session timeout value, computed once when the class loads, behind a static getter.
 */
public final class KitchenStoriesPresenterKt {
    private static final long sessionTimeout = Duration.Companion.e(3);

    public static final long getSessionTimeout() {
        return sessionTimeout;
    }
}
