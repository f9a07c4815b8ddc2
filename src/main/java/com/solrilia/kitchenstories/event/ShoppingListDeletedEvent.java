/*
 * Immutable event carrying the Recipe whose shopping list was deleted.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.realm.Recipe;

public class ShoppingListDeletedEvent {
    public final Recipe recipe;

    public ShoppingListDeletedEvent(Recipe recipe) {
        this.recipe = recipe;
    }
}
