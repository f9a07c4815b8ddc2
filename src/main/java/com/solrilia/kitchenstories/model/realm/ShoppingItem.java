/*
 * Stores one shopping-list entry in Realm, made up of a servings count, a list of
 * IngredientToBuyItem rows, and both a recipe uid and a direct link to a Recipe.
 * Recipe.clearNonActualRecipes finds entries by the recipeUid field and deletes them when that
 * recipe leaves the store. recipeUid must therefore hold the recipe's uid for that cleanup to
 * reach the entry. A second group of fields holds a title, an image, a servings count and an int
 * default image next to the social recipe flag. Nothing in this class ties those fields to the
 * flag.
 */
package com.solrilia.kitchenstories.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ShoppingItem extends RealmObject {
    private String recipeUid;
    private int servingsCount;
    private RealmList<IngredientToBuyItem> ingredients;
    private Recipe recipe;

    private boolean isSocialRecipe;
    private String socialRecipeTitle;
    private String socialRecipeImage;
    /**
     * Stored as an int, unlike the image text in socialRecipeImage.
     */
    private int socialRecipeDefaultImage;
    private int socialRecipeServingsCount;

    public String getRecipeUid() {
        return recipeUid;
    }

    public void setRecipeUid(String recipeUid) {
        this.recipeUid = recipeUid;
    }

    public int getServingsCount() {
        return servingsCount;
    }

    public void setServingsCount(int servingsCount) {
        this.servingsCount = servingsCount;
    }

    public RealmList<IngredientToBuyItem> getIngredients() {
        return ingredients;
    }

    public void setIngredients(RealmList<IngredientToBuyItem> ingredients) {
        this.ingredients = ingredients;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public void setIsSocialRecipe(boolean isSocialRecipe) {
        this.isSocialRecipe = isSocialRecipe;
    }

    public boolean isSocialRecipe() {
        return isSocialRecipe;
    }

    public String getSocialRecipeTitle() {
        return socialRecipeTitle;
    }

    public void setSocialRecipeTitle(String socialRecipeTitle) {
        this.socialRecipeTitle = socialRecipeTitle;
    }

    public String getSocialRecipeImage() {
        return socialRecipeImage;
    }

    public void setSocialRecipeImage(String socialRecipeImage) {
        this.socialRecipeImage = socialRecipeImage;
    }

    public int getSocialRecipeDefaultImage() {
        return socialRecipeDefaultImage;
    }

    public void setSocialRecipeDefaultImage(int socialRecipeDefaultImage) {
        this.socialRecipeDefaultImage = socialRecipeDefaultImage;
    }

    public int getSocialRecipeServingsCount() {
        return socialRecipeServingsCount;
    }

    public void setSocialRecipeServingsCount(int socialRecipeServingsCount) {
        this.socialRecipeServingsCount = socialRecipeServingsCount;
    }
}
