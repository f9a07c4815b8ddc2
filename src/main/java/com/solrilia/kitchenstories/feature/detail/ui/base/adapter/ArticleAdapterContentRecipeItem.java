/*
 * Adapter row holding a single recipe; its type is always RECIPE_ITEM, the same type
 * toDetailItemType gives a recipes content block. Equality and hashing depend only on the recipe.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapterContentRecipeItem extends AdapterItem {
    
    private final Recipe recipe;
    
    public final Recipe getRecipe() {
        return this.recipe;
    }
    
    public ArticleAdapterContentRecipeItem(Recipe recipe) {
        // The row type is fixed and does not depend on the recipe passed in.
        super(DetailItemType.RECIPE_ITEM);
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        this.recipe = recipe;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleAdapterContentRecipeItem)) {
            return false;
        }
        ArticleAdapterContentRecipeItem articleAdapterContentRecipeItem = (ArticleAdapterContentRecipeItem) other;
        // The other row's recipe is non-null too, because the constructor rejects null, so this
        // compares two real recipes.
        return Intrinsics.areEqual(recipe, articleAdapterContentRecipeItem.recipe);
    }
    
    @Override
    public int hashCode() {
        return recipe.hashCode();
    }
    
    @Override
    public String toString() {
        return "ArticleAdapterContentRecipeItem(recipe=" + recipe + ')';
    }
}
