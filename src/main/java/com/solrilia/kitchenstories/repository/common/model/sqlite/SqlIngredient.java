package com.solrilia.kitchenstories.repository.common.model.sqlite;

/**
 * Mutable row with public fields. Neither constructor sets amount or checked, so they start at 0.0
 * and false.
 */
public class SqlIngredient {
    public double amount;
    public boolean checked;
    public String name;
    public String quantity;
    public int sortOrder;
    public String unit;

    public SqlIngredient() {
    }

    public SqlIngredient(String str, int i, String str2, String str3) {
        this.name = str;
        this.sortOrder = i;
        this.unit = str2;
        this.quantity = str3;
    }
}
