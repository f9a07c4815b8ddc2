/*
 * Immutable record of one recipe on the shopping list. It holds the recipe's uid, content id,
 * title, an optional image URL, the recipe's own int servings count, a float servings count, the
 * recipe type and its SqlIngredient rows. equals and hashCode cover all eight fields. The image
 * URL is handled as nullable, and the float is compared with Float.compare. The ingredient list is
 * stored as passed, not copied, so later changes made through the caller's list show up in this
 * item.
 */
package com.solrilia.kitchenstories.repository.common.model.sqlite;

import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingItem {
    private final List<SqlIngredient> ingredients;
    private final String recipeContentId;
    private final String recipeImageUrl;
    /**
     * The recipe's servings count as an int; it has no getter and is read only by equals, hashCode
     * and toString.
     */
    private final int recipeServingsCount;
    private final String recipeTitle;
    private final RecipeType recipeType;
    private final String recipeUid;
    /**
     * Unlike recipeServingsCount, this is a float, so it can hold fractional servings.
     */
    private final float servingsCount;

    /**
     * recipeImageUrl may be null.
     */
    public ShoppingItem(String recipeUid, String recipeContentId, String recipeTitle, String recipeImageUrl, int recipeServingsCount, float servingsCount, RecipeType recipeType, List<? extends SqlIngredient> ingredients) {
        Intrinsics.checkNotNullParameter(recipeUid, "recipeUid");
        Intrinsics.checkNotNullParameter(recipeContentId, "recipeContentId");
        Intrinsics.checkNotNullParameter(recipeTitle, "recipeTitle");
        Intrinsics.checkNotNullParameter(recipeType, "recipeType");
        Intrinsics.checkNotNullParameter(ingredients, "ingredients");
        this.recipeUid = recipeUid;
        this.recipeContentId = recipeContentId;
        this.recipeTitle = recipeTitle;
        this.recipeImageUrl = recipeImageUrl;
        this.recipeServingsCount = recipeServingsCount;
        this.servingsCount = servingsCount;
        this.recipeType = recipeType;
        // The cast from List<? extends SqlIngredient> is unchecked, but reading from the list is
        // still sound because every element is a SqlIngredient.
        this.ingredients = (List<SqlIngredient>) ingredients;
    }

    public final List<SqlIngredient> getIngredients() {
        return this.ingredients;
    }

    public final String getRecipeContentId() {
        return this.recipeContentId;
    }

    public final String getRecipeImageUrl() {
        return this.recipeImageUrl;
    }

    public final String getRecipeTitle() {
        return this.recipeTitle;
    }

    public final RecipeType getRecipeType() {
        return this.recipeType;
    }

    public final String getRecipeUid() {
        return this.recipeUid;
    }

    public final float getServingsCount() {
        return this.servingsCount;
    }

    public int hashCode() {
        int hashCode = ((((this.recipeUid.hashCode() * 31) + this.recipeContentId.hashCode()) * 31) + this.recipeTitle.hashCode()) * 31;
        String recipeImageUrl = this.recipeImageUrl;
        // A null image URL contributes 0 to the hash. This matches equals, where
        // Intrinsics.areEqual treats two null URLs as equal.
        return ((((((((hashCode + (recipeImageUrl == null ? 0 : recipeImageUrl.hashCode())) * 31) + Integer.hashCode(this.recipeServingsCount)) * 31) + Float.hashCode(this.servingsCount)) * 31) + this.recipeType.hashCode()) * 31) + this.ingredients.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingItem)) {
            return false;
        }
        ShoppingItem shoppingItem = (ShoppingItem) obj;
        if (!Intrinsics.areEqual(this.recipeUid, shoppingItem.recipeUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipeContentId, shoppingItem.recipeContentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipeTitle, shoppingItem.recipeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipeImageUrl, shoppingItem.recipeImageUrl)) {
            return false;
        }
        if (this.recipeServingsCount != shoppingItem.recipeServingsCount) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.servingsCount, shoppingItem.servingsCount) != 0) {
            return false;
        }
        if (this.recipeType != shoppingItem.recipeType) {
            return false;
        }
        // List equality compares ingredient rows element by element in order. SqlIngredient
        // declares no equals, so rows match only when they are the same objects.
        return Intrinsics.areEqual(this.ingredients, shoppingItem.ingredients);
    }

    public String toString() {
        return "ShoppingItem(recipeUid=" + this.recipeUid + ", recipeContentId=" + this.recipeContentId + ", recipeTitle=" + this.recipeTitle + ", recipeImageUrl=" + this.recipeImageUrl + ", recipeServingsCount=" + this.recipeServingsCount + ", servingsCount=" + this.servingsCount + ", recipeType=" + this.recipeType + ", ingredients=" + this.ingredients + ")";
    }
}
