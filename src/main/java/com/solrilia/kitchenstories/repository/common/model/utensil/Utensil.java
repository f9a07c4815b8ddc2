/*
 * Immutable utensil value built by UtensilMapperKt from either remote source. It holds an id, a
 * singular and plural name, optional size options and characteristic tags, and compares by value
 * over all four fields.
 */
package com.solrilia.kitchenstories.repository.common.model.utensil;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.UtensilSize;

import java.util.List;
import java.util.Objects;

public final class Utensil {
    private final String id;
    private final PluralizableName name;
    /**
     * Stored as passed with no copy. It is null when the Algolia record had no sizes, so callers
     * must handle null as well as empty.
     */
    private final List<UtensilSize> sizes;
    private final List<IdentifiableName> characteristics;

    public Utensil(String id, PluralizableName name, List<UtensilSize> sizes, List<IdentifiableName> characteristics) {
        this.id = id;
        this.name = name;
        this.sizes = sizes;
        this.characteristics = characteristics;
    }

    public final List<IdentifiableName> getCharacteristics() {
        return characteristics;
    }

    public final String getId() {
        return id;
    }

    public final PluralizableName getName() {
        return name;
    }

    public final List<UtensilSize> getSizes() {
        return sizes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Utensil)) {
            return false;
        }
        Utensil utensil = (Utensil) o;
        // All four fields take part. List equality is ordered, so two utensils that differ only in
        // the order of their sizes are unequal.
        return Objects.equals(id, utensil.id)
                && Objects.equals(name, utensil.name)
                && Objects.equals(sizes, utensil.sizes)
                && Objects.equals(characteristics, utensil.characteristics);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with the usual multiplier 31. A null list
        // contributes 0, in line with Objects.equals treating two nulls as equal.
        int result = (id.hashCode() * 31 + name.hashCode()) * 31;
        result = (result + (sizes == null ? 0 : sizes.hashCode())) * 31;
        return result + (characteristics == null ? 0 : characteristics.hashCode());
    }

    @Override
    public String toString() {
        return "Utensil(id=" + id + ", name=" + name + ", sizes=" + sizes + ", characteristics=" + characteristics + ")";
    }
}
