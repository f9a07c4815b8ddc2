package com.solrilia.kitchenstories.feature.cookingmode.ui;

/**
 * Declares no members, so it holds no state or behavior.
 */
public final class CookingModeNavigationBarKt {
}
