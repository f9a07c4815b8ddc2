/*
 * Reports that a recipe moved between cookbooks. The source cookbook is known only by id, while
 * the target is the full Cookbook object. The nested failure event carries only a string resource
 * id, not the recipe or either cookbook.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;

public class CookbookRecipeMovedEvent {

    public final String mFromCookbookId;

    public final MiniRecipe mRecipe;

    public final Cookbook mToCookbook;

    public CookbookRecipeMovedEvent(String fromCookbookId, MiniRecipe recipe, Cookbook toCookbook) {
        mFromCookbookId = fromCookbookId;
        mRecipe = recipe;
        mToCookbook = toCookbook;
    }

    public static class FailedCookbookRecipeMovedEvent extends ErrorEvent {
        public FailedCookbookRecipeMovedEvent(int resIdError) {
            super(resIdError);
        }
    }
}
