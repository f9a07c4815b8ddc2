package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the CookbookRecipe table structure.
 */
public interface CookbookRecipeContract extends BaseContract {

    /**
     * Join table linking a cookbook to a recipe; each row holds one of each.
     */
    String CLASS_NAME = "CookbookRecipe";

    String COOKBOOK = "cookbook";
    String RECIPE = "recipe";

}
