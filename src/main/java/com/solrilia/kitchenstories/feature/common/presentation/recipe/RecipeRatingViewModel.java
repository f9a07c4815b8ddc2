/*
 * Immutable pair of a float rating and its rating count, with value equality over both fields.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeRatingViewModel {
    private final int ratingCount;
    private final float rating;

    /**
     * Neither value is range-checked.
     */
    public RecipeRatingViewModel(float rating, int ratingCount) {
        this.rating = rating;
        this.ratingCount = ratingCount;
    }

    public final float getRating() {
        return this.rating;
    }

    public final int getRatingCount() {
        return this.ratingCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecipeRatingViewModel)) return false;
        RecipeRatingViewModel model = (RecipeRatingViewModel) other;
        // Compares boxed Floats, so NaN equals NaN while 0.0f and -0.0f differ, unlike a primitive
        // ==.
        if (!Intrinsics.areEqual((Object) this.rating, (Object) model.rating)) return false;
        return this.ratingCount == model.ratingCount;
    }

    @Override
    public  int hashCode() {
        // Combines both fields with a 31 multiplier, matching the fields that equals checks.
        return (Float.hashCode(this.rating) * 31) + Integer.hashCode(this.ratingCount);
    }

    @Override
    public  String toString() {
        return "RecipeRatingViewModel(rating=" + this.rating + ", ratingCount=" + this.ratingCount + ')';
    }
}
