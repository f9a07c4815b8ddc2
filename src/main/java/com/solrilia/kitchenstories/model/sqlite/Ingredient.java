/*
 * Mutable record of one ingredient. The four-argument constructor sets recipe id, index, name and
 * unit, while amount stays 0 and isBought false until assigned.
 */
package com.solrilia.kitchenstories.model.sqlite;

public class Ingredient {
    public Ingredient(String recipeId, int index, String name, String unit) {
        this.recipeId = recipeId;
        this.index = index;
        this.name = name;
        this.unit = unit;
    }

    public Ingredient() {
    }

    public String recipeId;
    public int index;
    public String name;
    public String unit;
    public double amount;
    public boolean isBought;
}
