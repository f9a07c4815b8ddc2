/*
 * Opens onboarding by navigating to the onboarding/main route with null extra arguments. A null
 * navigator throws NullPointerException.
 */
package com.solrilia.kitchenstories.feature.onboarding.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingNavigationResolverKt {
    public static final void navigateToOnboarding(NavigatorMethods navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        navigator.navigate("onboarding/main", null, null);
    }
}
