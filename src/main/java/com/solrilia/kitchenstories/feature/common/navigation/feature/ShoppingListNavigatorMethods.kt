/*
 * Declares a single call, with no arguments, that opens the shopping list overview.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

interface ShoppingListNavigatorMethods {
    fun showShoppingListOverview()
}
