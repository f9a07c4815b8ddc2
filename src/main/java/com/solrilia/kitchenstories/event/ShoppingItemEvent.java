/*
 * Immutable event carrying one ingredient's list position, its name and its new bought flag. The
 * constructor is private, so changeBoughtState is the only way to build one, and all three fields
 * stay fixed afterwards.
 */
package com.solrilia.kitchenstories.event;

public class ShoppingItemEvent {

    public final boolean mBoughtState;

    public final String mIngredientName;

    public final int mIngredientPosition;

    private ShoppingItemEvent(int ingredientPosition, String ingredientName, boolean boughtState) {
        mBoughtState = boughtState;
        mIngredientName = ingredientName;
        mIngredientPosition = ingredientPosition;
    }

    public static ShoppingItemEvent changeBoughtState(int ingredientPosition, String ingredientName, boolean boughtState) {
        return new ShoppingItemEvent(ingredientPosition, ingredientName, boughtState);
    }
}
