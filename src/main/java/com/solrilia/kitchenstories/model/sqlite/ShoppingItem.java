package com.solrilia.kitchenstories.model.sqlite;

import java.util.List;

public class ShoppingItem {
    public String recipeUid;
    public String recipeTitle;
    public String recipeImageUrl;
    public float servingsCount;
    public int recipeServingsCount;
    /**
     * Must not be null, because UnifiedShoppingList calls size() on it.
     */
    public List<Ingredient> ingredients;

}
