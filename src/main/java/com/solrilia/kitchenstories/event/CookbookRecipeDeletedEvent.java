/*
 * Reports that a recipe was removed from a cookbook, naming both by id. The nested failure event
 * carries only a string resource id.
 */
package com.solrilia.kitchenstories.event;

public class CookbookRecipeDeletedEvent {

    public final String mCookbookId;
    public final String mRecipeId;

    public CookbookRecipeDeletedEvent(String cookbookId, String recipeId) {
        mCookbookId = cookbookId;
        mRecipeId = recipeId;
    }

    public static class FailedRecipeDeleteEvent extends ErrorEvent {
        public FailedRecipeDeleteEvent(int resIdError) {
            super(resIdError);
        }
    }
}
