/*
 * Event reporting a new servings count for the recipe with the given id.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class ServingsCountChangedEvent {

    public final String mRecipeId;
    public final float mActualValue;

    public ServingsCountChangedEvent(String recipeId, float actualValue) {
        mRecipeId = recipeId;
        mActualValue = actualValue;
    }
}
