/*
 * Carries a new servings count, as a float, for the recipe with the given id.
 */
package com.solrilia.kitchenstories.base.event;

public class ServingsCountChangedEvent {
    public final String mRecipeId;

    public final float mActualValue;

    public ServingsCountChangedEvent(final String recipeId, final float actualValue) {
        mRecipeId = recipeId;
        mActualValue = actualValue;
    }
}
