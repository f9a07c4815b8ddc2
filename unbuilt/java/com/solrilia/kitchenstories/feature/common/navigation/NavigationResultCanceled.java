package com.solrilia.kitchenstories.feature.common.navigation;

/**
 * The private constructor means INSTANCE is the only canceled result, so identity checks work.
 */
public final class NavigationResultCanceled extends NavigationResult {
    public static final NavigationResultCanceled INSTANCE = new NavigationResultCanceled();

    private NavigationResultCanceled() {
        super(null);
    }
}
