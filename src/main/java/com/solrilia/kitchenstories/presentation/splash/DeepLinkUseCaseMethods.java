package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;

import unnamed.k43;

public interface DeepLinkUseCaseMethods {
    /**
     * Tracks the link, then returns the stream that performs its navigation.
     */
    k43<Boolean> handleDeepLink(DeepLink deepLink);
}
