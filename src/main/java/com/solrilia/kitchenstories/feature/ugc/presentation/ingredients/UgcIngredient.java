/*
 * An immutable list row with an ingredient's draft id and its display-ready measurement and name
 * text, compared by value over all three fields.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import kotlin.jvm.internal.Intrinsics;

public final class UgcIngredient extends UgcIngredientListItem {
    private final String id;

    private final String measurement;

    private final String name;

    public UgcIngredient(String id, String measurement, String name) {
        // The id goes to the superclass and is also kept here, so getId can override the
        // superclass accessor.
        super(id);
        this.id = id;
        this.measurement = measurement;
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    public final String getMeasurement() {
        return measurement;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UgcIngredient)) {
            return false;
        }

        UgcIngredient ingredient = (UgcIngredient) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        if (!Intrinsics.areEqual(getId(), ingredient.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.measurement, ingredient.measurement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ingredient.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id, measurement and name with the usual 31 multiplier, so rows that are equal
        // hash alike; it throws NullPointerException if any of the three is null.
        return (((getId().hashCode() * 31) + this.measurement.hashCode()) * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "UgcIngredient(id=" + getId() + ", measurement=" + this.measurement + ", name="
                + this.name + ")";
    }
}
