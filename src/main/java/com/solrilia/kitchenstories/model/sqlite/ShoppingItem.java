package com.solrilia.kitchenstories.model.sqlite;

import java.util.List;

public class ShoppingItem {
    public String recipeUid;
    public String recipeTitle;
    public String recipeImageUrl;
    public float servingsCount;
    public int recipeServingsCount;
    /** The recipe's default cover (Constants.DEFAULT_RECIPE_IMAGES, from 1) a list without an image shows; 0: none. */
    public int recipeDefaultImage;
    /** Whether the recipe is a user's (social) recipe. */
    public boolean isSocialRecipe;
    /**
     * Must not be null, because UnifiedShoppingList calls size() on it.
     */
    public List<Ingredient> ingredients;

}
