/*
 * Contract for handling a deep link. The returned Single reports when handling has finished.
 */
package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;

import io.reactivex.Single;

public interface DeepLinkUseCaseMethods {
    Single<Boolean> handleDeepLink(DeepLink deepLink);
}
