/*
 * Opens the shopping list detail screen by navigating to the "shopping/detail" route. The given
 * mini list is passed along under the EXTRA_SHOPPING_LIST key as the screen's argument.
 */
package com.solrilia.kitchenstories.feature.shopping.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class ShoppingNavigationResolverKt {
   public static final void openShoppingListDetail(NavigatorMethods navigator, MiniUnifiedShoppingList item) {
      navigator.navigate("shopping/detail", MapsKt.mapOf(TuplesKt.to("EXTRA_SHOPPING_LIST", item)), null);
   }
}
