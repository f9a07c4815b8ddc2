/*
 * Turns a route string into a screen target: the exact route "video/main" yields
 * VideoPlayerActivity with a null second argument, any other route yields null, and a null route
 * is rejected.
 */
package com.solrilia.kitchenstories.feature.video.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver;
import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoNavigationResolver implements NavigationResolver {
    @Override
    public NavigationEndpointActivity resolve(String to) {
        Intrinsics.checkNotNullParameter(to, "to");
        if (Intrinsics.areEqual(to, "video/main")) {
            return new NavigationEndpointActivity(VideoPlayerActivity.class, null);
        }
        return null;
    }
}
