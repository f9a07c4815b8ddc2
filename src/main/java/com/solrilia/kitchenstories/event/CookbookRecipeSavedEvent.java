/*
 * Reports that a recipe was saved into a cookbook, holding both objects; the nested failure event
 * carries only a string resource id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;

public class CookbookRecipeSavedEvent {

    public final MiniRecipe mRecipe;

    public final Cookbook mCookbook;

    /**
     * Listeners should read this flag rather than assume every event added the recipe.
     */
    public final boolean mWasAdded;

    public CookbookRecipeSavedEvent(MiniRecipe recipe, Cookbook cookbook, boolean wasAdded) {
        mRecipe = recipe;
        mCookbook = cookbook;
        mWasAdded = wasAdded;
    }

    public static class FailedCookbookRecipeSavedEvent extends ErrorEvent {
        public FailedCookbookRecipeSavedEvent(int resIdError) {
            super(resIdError);
        }
    }

}
