package com.solrilia.kitchenstories.repository.common.model.shopping;

import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import java.util.ArrayList;

/**
 * Merges several SqlIngredient rows into one. Name, sortOrder, unit and quantity come from the
 * first row, and amount is a running total.
 */
public class IngredientShoppingListAggregated extends SqlIngredient {
    private ArrayList<SqlIngredient> ingredients;

    /**
     * The super constructor leaves amount at 0.0, so adding yields exactly the first row's amount.
     * initialCapacity is only the initial list capacity.
     */
    public IngredientShoppingListAggregated(SqlIngredient sqlIngredient, int initialCapacity) {
        super(sqlIngredient.name, sqlIngredient.sortOrder, sqlIngredient.unit, sqlIngredient.quantity);
        this.ingredients = new ArrayList<>(initialCapacity);
        this.ingredients.add(sqlIngredient);
        this.amount += sqlIngredient.amount;
    }

    /**
     * Each added row raises the total; for example, 2 then 1.5 gives 3.5.
     */
    public void addIngredient(SqlIngredient sqlIngredient) {
        this.ingredients.add(sqlIngredient);
        this.amount += sqlIngredient.amount;
    }

    public ArrayList<SqlIngredient> getIngredients() {
        return this.ingredients;
    }
}
