/*
 * Holds a shopping list's ingredients with its recipe data. It is either a single recipe copied
 * from a ShoppingItem or an aggregate with no uid or title. Image URLs and default covers sit in
 * two lists read at the same position, so each addImage appends to both.
 */
package com.solrilia.kitchenstories.model.shopping;

import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.model.sqlite.ShoppingItem;

import java.util.ArrayList;

public class UnifiedShoppingList {
    private final String mRecipeUid;
    private final float mServingsCount;
    private final ArrayList<Ingredient> mIngredients;
    private String mTitle;
    private final ArrayList<String> mImageUrls;
    /** The default cover of each image's recipe (0: none), beside mImageUrls. */
    private final ArrayList<Integer> mDefaultImages = new ArrayList<>();
    private boolean mIsSocialRecipe;

    /**
     * mDefaultImages gets one entry to match the single URL, so getImageUrl() and
     * getDefaultRecipeImage() describe the same recipe.
     */
    public UnifiedShoppingList(ShoppingItem aShoppingItem) {
        mRecipeUid = aShoppingItem.recipeUid;
        mServingsCount = aShoppingItem.servingsCount;
        int count = aShoppingItem.ingredients.size();
        mIngredients = new ArrayList<>(count);
        mImageUrls = new ArrayList<>(1);
        mTitle = aShoppingItem.recipeTitle;
        mImageUrls.add(aShoppingItem.recipeImageUrl);
        mDefaultImages.add(aShoppingItem.recipeDefaultImage);
        mIsSocialRecipe = aShoppingItem.isSocialRecipe;

        // Copies references one by one, so the Ingredient objects are shared with the ShoppingItem
        // and a change to one shows in the other.
        for (int i = 0; i < count; i++) {
            Ingredient ingredient = aShoppingItem.ingredients.get(i);
            mIngredients.add(ingredient);
        }
    }

    /**
     * Aggregate form: the ingredient capacity reserves four per list, servings are fixed at 1, and
     * mIsSocialRecipe stays false. Both image lists start empty, so the image getters return null
     * and 0 until addImage is called.
     */
    public UnifiedShoppingList(int shoppingListsSize) {
        mRecipeUid = null;
        mIngredients = new ArrayList<>(shoppingListsSize * 4);
        mTitle = null;
        mImageUrls = new ArrayList<>(shoppingListsSize);
        mServingsCount = 1f;
    }

    public String getRecipeUid() {
        return mRecipeUid;
    }

    public float getServingsCount() {
        return mServingsCount;
    }

    public String getRecipeTitle() {
        return mTitle;
    }

    /** The recipe's default cover, shown when it has no image (0: none). */
    public int getDefaultRecipeImage() {
        return getDefaultRecipeImage(0);
    }

    public int getDefaultRecipeImage(int aPos) {
        // Positions past the end give 0, the no-cover value; position 1 of a single-recipe list
        // returns 0.
        return (aPos < mDefaultImages.size()) ? mDefaultImages.get(aPos) : 0;
    }

    public boolean isSocialRecipe() {
        return mIsSocialRecipe;
    }

    public String getImageUrl() {
        return getImageUrl(0);
    }

    public String getImageUrl(int aPos) {
        return (aPos < mImageUrls.size()) ? mImageUrls.get(aPos) : null;
    }

    public ArrayList<Ingredient> getIngredients() {
        return mIngredients;
    }

    public int getImageUrlCount() {
        return mImageUrls.size();
    }

    public void addImage(String aUrl) {
        // Records cover 0, so an image added this way has no default cover.
        addImage(aUrl, 0);
    }

    /** Adds a combined list's image with the default cover of its recipe. */
    public void addImage(String aUrl, int defaultImage) {
        // Appending to both lists together keeps URL i and cover i tied to the same recipe; adding
        // to only one would shift every later cover.
        mImageUrls.add(aUrl);
        mDefaultImages.add(defaultImage);
    }

    public void setTitle(String aTitle) {
        mTitle = aTitle;
    }
}
