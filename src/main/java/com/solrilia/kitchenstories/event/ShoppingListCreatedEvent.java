/*
 * Event reporting the outcome of adding a recipe's shopping list. Two factories pass the matching
 * string resource id to the MessageEvent superclass and set a flag telling whether the list
 * already existed.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.Recipe;

public class ShoppingListCreatedEvent extends MessageEvent {
    public final boolean alreadyExists;
    public final Recipe recipe;

    /**
     * Private, so callers must use the two factories, which keep msgId and alreadyExists
     * consistent.
     */
    private ShoppingListCreatedEvent(@StringRes int msgId, boolean alreadyExists, Recipe recipe) {
        super(msgId);
        this.alreadyExists = alreadyExists;
        this.recipe = recipe;
    }

    public static ShoppingListCreatedEvent alreadyExists( Recipe recipe){
        return new ShoppingListCreatedEvent(R.string.shopping_list_error_text, true, recipe);
    }

    public static ShoppingListCreatedEvent created( Recipe recipe){
        return new ShoppingListCreatedEvent(R.string.shopping_list_added_text, false, recipe);
    }
}
