/*
 * Maps a navigation route string to an activity endpoint. Only the exact route "cookingmode/main"
 * resolves, giving CookingModeActivity with a null second argument; any other route returns null.
 */
package com.solrilia.kitchenstories.feature.cookingmode.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CookingModeNavigationResolver implements NavigationResolver {
    @Override
    public NavigationEndpointActivity resolve(String to) {
        // A null route throws here before any comparison is made.
        Intrinsics.checkNotNullParameter(to, "to");
        // The comparison is an exact, case-sensitive string match with no trimming or prefix
        // matching.
        return Intrinsics.areEqual(to, "cookingmode/main")
                ? new NavigationEndpointActivity(CookingModeActivity.class, null)
                : null;
    }
}
