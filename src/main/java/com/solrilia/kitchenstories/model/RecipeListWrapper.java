/*
 * Exposes Realm recipe results as a read-only list of UnifiedRecipe, mapping each element lazily
 * on first get and caching it by index. The second constructor wraps one recipe id as a
 * single-element list. The size is fixed when the wrapper is built.
 */
package com.solrilia.kitchenstories.model;

import com.solrilia.kitchenstories.model.realm.Recipe;

import io.realm.RealmResults;

import java.util.AbstractList;
import java.util.HashMap;

public class RecipeListWrapper extends AbstractList<UnifiedRecipe> {

    private final RealmResults<Recipe> mRealmRecipes;
    private final HashMap<Integer, UnifiedRecipe> mParsedRecipes;

    private final UnifiedRecipe mSingleRecipe;

    private int mSize = 0;

    public RecipeListWrapper(final RealmResults<Recipe> recipes) {
        mRealmRecipes = recipes;
        // Size is captured once, so later changes in the results' size are not seen by size().
        mSize += mRealmRecipes.size();
        mParsedRecipes = new HashMap<>(mSize);
        mSingleRecipe = null;
    }

    public RecipeListWrapper(final String mSelectedRecipeId, final boolean isSocialRecipe) {
        mRealmRecipes = null;
        mParsedRecipes = null;
        mSingleRecipe = new UnifiedRecipe(mSelectedRecipeId, isSocialRecipe);
        mSize++;
    }

    @Override
    public UnifiedRecipe get(final int location) {
        final UnifiedRecipe newRecipe;
        // Single-recipe form: every index returns the same instance, as location is not checked
        // here.
        if (mRealmRecipes == null) {
            newRecipe = mSingleRecipe;
        } else {

            // A cache hit returns the same UnifiedRecipe object on repeated calls, so changes made
            // to it persist across gets.
            if (mParsedRecipes.containsKey(location)) {
                newRecipe = mParsedRecipes.get(location);
            } else {
                newRecipe = UnifiedRecipe.map(mRealmRecipes.get(location));
                mParsedRecipes.put(location, newRecipe);
            }
        }

        return newRecipe;
    }

    @Override
    public int size() {
        return mSize;
    }
}
