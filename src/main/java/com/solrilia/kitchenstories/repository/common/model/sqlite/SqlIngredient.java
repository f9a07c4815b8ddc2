/*
 * Mutable ingredient row with public fields. The four-argument constructor leaves amount at 0.0
 * and checked at false, so callers must set those fields themselves.
 */
package com.solrilia.kitchenstories.repository.common.model.sqlite;

public class SqlIngredient {
    public double amount;
    public boolean checked;
    public String name;
    public String quantity;
    public int sortOrder;
    public String unit;

    public SqlIngredient() {
    }

    public SqlIngredient(String name, int sortOrder, String unit, String quantity) {
        this.name = name;
        this.sortOrder = sortOrder;
        this.unit = unit;
        this.quantity = quantity;
    }
}
