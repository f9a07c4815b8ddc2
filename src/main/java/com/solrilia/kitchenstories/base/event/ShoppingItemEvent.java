/*
 * Reports a bought-state change for one shopping list ingredient, identified by both its position
 * and its name. Instances come only from changeBoughtState, which passes its arguments straight to
 * the private constructor.
 */
package com.solrilia.kitchenstories.base.event;

public class ShoppingItemEvent {

    public final boolean mBoughtState;
    public final String mIngredientName;
    public final int mIngredientPosition;

    private ShoppingItemEvent(final int position, final String ingredientName, final boolean state) {
        mBoughtState = state;
        mIngredientName = ingredientName;
        mIngredientPosition = position;
    }

    public static ShoppingItemEvent changeBoughtState(final int position, final String ingredientName, final boolean state) {
        return new ShoppingItemEvent(position, ingredientName, state);
    }
}
