/*
 * Immutable message carrying a new amount and unit for the ingredient at a given adapter position.
 */
package com.solrilia.kitchenstories.event;

public class IngredientChangedEvent {
    public final int mAdapterPosition;
    public final double mAmount;
    public final String mUnit;

    public IngredientChangedEvent(int adapterPosition, double amount, String unit) {
        mAdapterPosition = adapterPosition;
        mAmount = amount;
        mUnit = unit;
    }
}
