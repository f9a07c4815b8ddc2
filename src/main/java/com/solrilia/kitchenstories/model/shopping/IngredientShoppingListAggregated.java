/*
 * Combines several Ingredient rows into one Ingredient. The combined row takes the first row's
 * recipe id, index, name and unit, keeps every row it absorbs, and sums their amounts.
 */
package com.solrilia.kitchenstories.model.shopping;

import com.solrilia.kitchenstories.model.sqlite.Ingredient;

import java.util.ArrayList;

public class IngredientShoppingListAggregated extends Ingredient {
    private ArrayList<Ingredient> mItems;

    public IngredientShoppingListAggregated(Ingredient ingredient, int itemCount) {
        super(ingredient.recipeId, ingredient.index, ingredient.name, ingredient.unit);
        mItems = new ArrayList<>(itemCount);
        mItems.add(ingredient);
        // The superclass constructor leaves amount at 0, so this starts the sum at the first
        // amount; adding 200 and then 150 gives 350.
        amount += ingredient.amount;
    }

    public void addIngredient(Ingredient aIngredient) {
        mItems.add(aIngredient);
        amount += aIngredient.amount;
    }

    public ArrayList<Ingredient> getItems() {
        return mItems;
    }
}
