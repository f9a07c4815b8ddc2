/*
 * Reports the new servings value for one recipe by id, stored as a float.
 */
package com.solrilia.kitchenstories.event;

public class ServingsCountChangedEvent {
    public final String mRecipeId;
    public final float mActualValue;

    public ServingsCountChangedEvent(final String recipeId, final float actualValue) {
        mRecipeId = recipeId;
        mActualValue = actualValue;
    }
}
