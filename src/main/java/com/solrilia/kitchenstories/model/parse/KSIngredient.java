/*
 * One ingredient of a user recipe, converted to and from the plain map form that KSRecipe keeps in
 * its ingredients list. The map constructor accepts missing or oddly typed values. toHashMap
 * writes the amount as a string, which the map constructor parses back.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;

import java.util.HashMap;

public class KSIngredient {
    private String unit;
    private String ingredient;
    private double amount;

    public KSIngredient(@NonNull HashMap ingredient) {
        this.ingredient = (String) ingredient.get("ingredient");

        // A missing or non-string unit becomes the empty string, so ingredients built from a map
        // never hold a null unit.
        Object tempUnit = ingredient.get("unit");
        if (tempUnit != null && tempUnit instanceof String) {
            this.unit = (String) tempUnit;
        } else {
            this.unit = "";
        }

        Object tempAmount = ingredient.get("amount");
        if (tempAmount == null) {
            this.amount = 0.0;
        } else {
            // Parsing through toString accepts both numbers and strings. For example, 2 gives 2.0
            // and "2.5" gives 2.5, while "a pinch" falls back to 0.0.
            try {
                this.amount = Double.parseDouble(tempAmount.toString());
            } catch (NumberFormatException nfe) {
                this.amount = 0.0;
            }
        }
    }

    public KSIngredient(String unit, String ingredient, double amount) {
        this.unit = unit;
        this.ingredient = ingredient;
        this.amount = amount;
    }

    public String getIngredient() {
        return this.ingredient;
    }

    public String getUnit() {
        return this.unit;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public HashMap toHashMap() {
        HashMap<String, Object> ingredient = new HashMap<>(3);
        ingredient.put("ingredient", this.ingredient);
        ingredient.put("unit", this.unit);
        ingredient.put("amount", String.valueOf(this.amount));
        return ingredient;
    }
}
