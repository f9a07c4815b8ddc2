/*
 * Pairs one RoomDraftRecipeStep with a list of RoomDraftRecipeUtensil values; the constructor
 * rejects null for either. equals and hashCode delegate to the step and to the list. As a result,
 * two pairs match only when their steps are equal and their utensil lists hold equal elements in
 * the same order.
 */
package com.solrilia.kitchenstories.room.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDraftRecipeStepWithUtensils {
    private final RoomDraftRecipeStep step;
    private final List<RoomDraftRecipeUtensil> utensils;

    public RoomDraftRecipeStepWithUtensils(RoomDraftRecipeStep step, List<RoomDraftRecipeUtensil> utensils) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(utensils, "utensils");
        this.step = step;
        this.utensils = utensils;
    }

    public final RoomDraftRecipeStep getStep() {
        return this.step;
    }

    public final List<RoomDraftRecipeUtensil> getUtensils() {
        return this.utensils;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoomDraftRecipeStepWithUtensils)) {
            return false;
        } else {
            RoomDraftRecipeStepWithUtensils stepWithUtensils = (RoomDraftRecipeStepWithUtensils) other;
            if (!Intrinsics.areEqual(this.step, stepWithUtensils.step)) {
                return false;
            } else if (!Intrinsics.areEqual(this.utensils, stepWithUtensils.utensils)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Both fields are dereferenced directly, relying on the constructor checks. An empty
        // utensil list hashes as 1, so the result is then step.hashCode()*31 + 1.
        int result = (this.step.hashCode()) * 31;
        return result + (this.utensils.hashCode());
    }

    public String toString() {
        return "RoomDraftRecipeStepWithUtensils(step=" + this.step + ", utensils=" + this.utensils + ")";
    }
}
