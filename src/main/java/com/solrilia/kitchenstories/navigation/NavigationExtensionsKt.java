/*
 * Two lookups for navigation: whether a route string is one of ten fixed top-level routes, and
 * which bottom tab a fragment class belongs to.
 */
package com.solrilia.kitchenstories.navigation;

import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;
import com.solrilia.kitchenstories.ui.bottomnav.profileorlogin.ProfileOrLoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationExtensionsKt {
    public static final boolean isTopLevelRoute(String route) {
        Intrinsics.checkNotNullParameter(route, "<this>");
        boolean isTopLevel;
        // Matching is exact and case-sensitive, so a variant such as "feed/main/" is not
        // top-level.
        switch (route) {
            case "howto/main":
            case "feed/sub/automated":
            case "feed/main":
            case "feed/categories":
            case "shopping/main_as_tab":
            case "search/sub/feed":
            case "search/main":
            case "shopping/detail":
            case "profile/main":
            case "cookbook/detail":
                isTopLevel = true;
                break;
            default:
                isTopLevel = false;
                break;
        }
        return isTopLevel;
    }

    public static final BottomNavigationTab getBottomTabForFragment(Class<? extends Fragment> fragmentClass) {
        Intrinsics.checkNotNullParameter(fragmentClass, "<this>");
        // Classes are compared for equality, so a subclass of any listed fragment gets no tab.
        if (Intrinsics.areEqual(fragmentClass, FeedFragment.class)) {
            return BottomNavigationTab.HOME;
        }
        if (Intrinsics.areEqual(fragmentClass, SearchOverviewFragment.class)) {
            return BottomNavigationTab.SEARCH;
        }
        if (Intrinsics.areEqual(fragmentClass, ShoppingListOverviewFragment.class)) {
            return BottomNavigationTab.SHOPPING_LIST;
        }
        // Both the profile-or-login fragment and the profile fragment map to the PROFILE tab.
        if (Intrinsics.areEqual(fragmentClass, ProfileOrLoginFragment.class)) {
            return BottomNavigationTab.PROFILE;
        }
        if (Intrinsics.areEqual(fragmentClass, ProfileFragment.class)) {
            return BottomNavigationTab.PROFILE;
        }
        // Any other fragment class belongs to no tab, and callers get null.
        return null;
    }
}
