/*
 * Plain data holder for one ingredient line of a recipe; the four-argument constructor leaves
 * amount at 0.0 and isBought false, and the empty one leaves every field at its default.
 */
package com.solrilia.kitchenstories.repository.common.model.sqlite;

public class Ingredient {
    public String recipeId;
    public int index;
    public String name;
    public String unit;
    public double amount;
    public boolean isBought;

    public Ingredient(String recipeId, int index, String name, String unit) {
        this.recipeId = recipeId;
        this.index = index;
        this.name = name;
        this.unit = unit;
    }

    public Ingredient() {
    }
}
