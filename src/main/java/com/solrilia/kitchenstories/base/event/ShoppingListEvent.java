/*
 * Describes shopping list operations through four factories over a private constructor. Creation
 * has two outcomes that share TYPE_CREATE; they are told apart by mAlreadyExists and by their
 * message resource. The loaded and deleted events use a placeholder resource instead of a shown
 * message.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.common.R;

public class ShoppingListEvent {

    public static final int TYPE_CREATE = 1;
    public static final int TYPE_LOADED = 2;
    public static final int TYPE_DELETE = 3;

    /**
     * TYPE_CREATE covers both created and alreadyExists; TYPE_LOADED and TYPE_DELETE each come
     * from one factory.
     */
    public final int mEventType;

    public final boolean mAlreadyExists;

    public final String mRecipeId;

    public final int mMsgId;

    /**
     * Set only by loaded(...); null for the other types.
     */
    public final UnifiedShoppingList mShoppingList;

    private ShoppingListEvent(final int msgId, final int eventType, final boolean alreadyExists, final String recipeId, final UnifiedShoppingList shoppingList) {
        mMsgId = msgId;
        mEventType = eventType;
        mAlreadyExists = alreadyExists;
        mRecipeId = recipeId;
        mShoppingList = shoppingList;
    }

    public static ShoppingListEvent alreadyExists(final String recipeId) {
        return new ShoppingListEvent(R.string.shopping_list_error_text, TYPE_CREATE, true, recipeId, null);
    }

    public static ShoppingListEvent created(final String recipeId) {
        return new ShoppingListEvent(R.string.shopping_list_added_text, TYPE_CREATE, false, recipeId, null);
    }

    /**
     * The list must not be null, because its recipe uid is read to fill mRecipeId; this keeps that
     * field matching the list.
     */
    public static ShoppingListEvent loaded(final UnifiedShoppingList shoppingList) {
        return new ShoppingListEvent(R.string.technical_not_set, TYPE_LOADED, false, shoppingList.getRecipeUid(), shoppingList);
    }

    public static ShoppingListEvent deleted(final String recipeId) {
        return new ShoppingListEvent(R.string.technical_not_set, TYPE_DELETE, false, recipeId, null);
    }
}
