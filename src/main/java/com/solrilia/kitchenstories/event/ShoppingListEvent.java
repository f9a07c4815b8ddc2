/*
 * Immutable event describing a shopping-list outcome through static factories, since the
 * constructor is private. Each factory picks a message string resource, an event type code and an
 * already-exists flag, and fills either a recipe id or a loaded list, with the other left null.
 * Both add outcomes share type 1: alreadyExists sets the flag and the error text, while created
 * clears the flag and uses the added text.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;

public class ShoppingListEvent {
    public final int mMsgId;

    public final int mEventType;

    public final boolean mAlreadyExists;

    public final String mRecipeId;

    public final UnifiedShoppingList mShoppingList;

    private ShoppingListEvent(int msgId, int eventType, boolean alreadyExists, String recipeId, UnifiedShoppingList shoppingList) {
        mMsgId = msgId;
        mEventType = eventType;
        mAlreadyExists = alreadyExists;
        mRecipeId = recipeId;
        mShoppingList = shoppingList;
    }

    public static ShoppingListEvent alreadyExists(String recipeId) {
        return new ShoppingListEvent(R.string.shopping_list_error_text, 1, true, recipeId, null);
    }

    public static ShoppingListEvent created(String recipeId) {
        return new ShoppingListEvent(R.string.shopping_list_added_text, 1, false, recipeId, null);
    }

    public static ShoppingListEvent deleted(String recipeId) {
        return new ShoppingListEvent(R.string.technical_not_set, 3, false, recipeId, null);
    }

    /**
     * Only this factory fills mShoppingList; the recipe id stays null and the message is the
     * not-set resource, so subscribers must check type 2 before reading the list.
     */
    public static ShoppingListEvent loaded(UnifiedShoppingList shoppingList){
        return new ShoppingListEvent(R.string.technical_not_set, 2, false, null, shoppingList);
    }
}
