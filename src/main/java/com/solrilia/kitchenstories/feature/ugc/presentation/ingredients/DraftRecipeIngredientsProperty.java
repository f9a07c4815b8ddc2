/*
 * A singleton Kotlin property reference to DraftRecipe's ingredients; the presenter invokes it to
 * map each emitted draft to its ingredient list.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class DraftRecipeIngredientsProperty extends PropertyReference1Impl {
    public static final DraftRecipeIngredientsProperty INSTANCE = new DraftRecipeIngredientsProperty();

    DraftRecipeIngredientsProperty() {
        super(DraftRecipe.class, "ingredients", "getIngredients()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Throws ClassCastException for any argument that is not a DraftRecipe.
        return ((DraftRecipe) obj).getIngredients();
    }
}
