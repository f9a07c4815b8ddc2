/*
 * Describes a shopping-list change for one recipe: a string resource id for the message, an
 * integer event type, and whether the recipe was already present. The three static factories fix
 * these values. created and alreadyExists share event type 1 and differ only in message and flag,
 * while deleted uses type 3.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

public class ShoppingListEvent {

    public final boolean mAlreadyExists;
    public final String mRecipeId;
    public final int mEventType;
    public final int mMsgId;

    public ShoppingListEvent(int msgId, int eventType, boolean alreadyExists, String recipeId,
            UnifiedShoppingList shoppingList) {
        mMsgId = msgId;
        mEventType = eventType;
        mAlreadyExists = alreadyExists;
        mRecipeId = recipeId;
    }

    public static ShoppingListEvent created(String recipeId) {
        return new ShoppingListEvent(R.string.shopping_list_added_text, 1, false, recipeId,
                null);
    }

    public static ShoppingListEvent alreadyExists(String recipeId) {
        return new ShoppingListEvent(R.string.shopping_list_error_text, 1, true, recipeId,
                null);
    }

    public static ShoppingListEvent deleted(String recipeId) {
        return new ShoppingListEvent(R.string.technical_not_set, 3, false, recipeId, null);
    }
}
