/*
 * Event carrying a list of MiniUnifiedShoppingList entries; the constructor keeps the reference
 * exactly as passed.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;

import java.util.List;

public class ShoppingListsLoadedEvent {
    public final List<MiniUnifiedShoppingList> mShoppingItems;
    public ShoppingListsLoadedEvent(List<MiniUnifiedShoppingList> shoppingItems) {
        mShoppingItems = shoppingItems;
    }

}
