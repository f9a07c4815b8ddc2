/*
 * Targeting parameter that carries a list of utensil IDs under the key utensil_ids, with the value
 * string built once at construction. Equality and hashing use only the list.
 */
package com.solrilia.kitchenstories.ads;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UtensilsListAdTargeting extends AdTargetingParameter {

    private final List<String> utensilIds;

    public UtensilsListAdTargeting(List<String> utensilIds) {
        // Joins with commas, no prefix or suffix and limit -1, which means no truncation, so
        // ["12","7"] becomes "12,7".
        super("utensil_ids", CollectionsKt.joinToString(utensilIds, ",", "", "", -1, "...", null));
        this.utensilIds = utensilIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UtensilsListAdTargeting)) {
            return false;
        } else {
            UtensilsListAdTargeting targeting = (UtensilsListAdTargeting)other;
            return !Intrinsics.areEqual(this.utensilIds, targeting.utensilIds) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return this.utensilIds.hashCode();
    }

    @Override
    public String toString() {
        return "UtensilsListAdTargeting(utensilIds=" + this.utensilIds + ")";
    }
}
