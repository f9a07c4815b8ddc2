/*
 * Translates between three ways a tab is identified: the enum value, the menu item id and the
 * FragNavController stack index. The mappings are not symmetric, because UGC has its own menu id
 * but shares stack index 2, and tabFromIndex never returns UGC.
 */
package com.solrilia.kitchenstories.ui.bottomnav;

import android.view.MenuItem;

import com.solrilia.kitchenstories.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationTabKt {

    /**
     * Accepts only stack indices 0 to 3, matching RootFragmentListener; any other index throws
     * IndexOutOfBoundsException. indexOfTab(UGC) is 2, which maps back to SHOPPING_LIST.
     */
    public static final BottomNavigationTab tabFromIndex(int index) {
        switch (index) {
            case 0:
                return BottomNavigationTab.HOME;
            case 1:
                return BottomNavigationTab.SEARCH;
            case 2:
                return BottomNavigationTab.SHOPPING_LIST;
            case 3:
                return BottomNavigationTab.PROFILE;
            default:
                throw new IndexOutOfBoundsException("Invalid bottom navigation tab index");
        }
    }

    /**
     * Covers every id that menuIdOfTab produces; any other menu item throws
     * IllegalArgumentException rather than falling back to a tab.
     */
    public static final BottomNavigationTab tabFromMenuItem(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "<this>");
        return switch (menuItem.getItemId()) {
            case R.id.action_feed -> BottomNavigationTab.HOME;
            case R.id.action_profile -> BottomNavigationTab.PROFILE;
            case R.id.action_search -> BottomNavigationTab.SEARCH;
            case R.id.action_shopping_list -> BottomNavigationTab.SHOPPING_LIST;
            case R.id.action_ugc -> BottomNavigationTab.UGC;
            default -> throw new IllegalArgumentException(
                    "BottomNavigationTab with id '" + menuItem.getItemId() + "' is not (yet) supported");
        };
    }

    // UGC shares the shopping list's stack index.
    public static final int indexOfTab(BottomNavigationTab tab) {
        Intrinsics.checkNotNullParameter(tab, "<this>");
        return switch (tab) {
            case HOME -> 0;
            case SEARCH -> 1;
            case UGC, SHOPPING_LIST -> 2;
            case PROFILE -> 3;
        };
    }

    /**
     * Each tab gets a distinct id, so selectTab can tell UGC from SHOPPING_LIST even though both
     * use stack 2.
     */
    public static final int menuIdOfTab(BottomNavigationTab tab) {
        Intrinsics.checkNotNullParameter(tab, "<this>");
        return switch (tab) {
            case HOME -> R.id.action_feed;
            case SEARCH -> R.id.action_search;
            case UGC -> R.id.action_ugc;
            case SHOPPING_LIST -> R.id.action_shopping_list;
            case PROFILE -> R.id.action_profile;
        };
    }
}
