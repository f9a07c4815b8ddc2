package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the Ingredient structure.
 */
public interface IngredientContract {

    String AMOUNT = "amount";
    String UNIT = "unit";
    String INGREDIENT = "ingredient";

}
