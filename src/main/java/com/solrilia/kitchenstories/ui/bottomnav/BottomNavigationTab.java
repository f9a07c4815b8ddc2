/*
 * Names the five bottom navigation tabs; UGC reuses the shopping list's stack index.
 */
package com.solrilia.kitchenstories.ui.bottomnav;

public enum BottomNavigationTab {
    HOME,
    SEARCH,
    SHOPPING_LIST,
    PROFILE,
    UGC,
}
