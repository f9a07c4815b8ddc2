/*
 * Sets the navigator field of a given ShoppingListOverviewFragment directly to the
 * NavigatorMethods passed in.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.overview;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;

public final class ShoppingListOverviewFragment_MembersInjector {
    public static void injectNavigator(ShoppingListOverviewFragment instance, NavigatorMethods navigator) {
        instance.navigator = navigator;
    }
}
