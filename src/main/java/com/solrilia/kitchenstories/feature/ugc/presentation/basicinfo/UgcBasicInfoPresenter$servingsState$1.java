/*
 * Kotlin property reference to DraftRecipe's servings getter, kept as one shared INSTANCE; get
 * casts its argument to DraftRecipe and returns its RecipeServings, raising ClassCastException for
 * any other object.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class UgcBasicInfoPresenter$servingsState$1 extends PropertyReference1Impl {
    public static final UgcBasicInfoPresenter$servingsState$1 INSTANCE = new UgcBasicInfoPresenter$servingsState$1();

    UgcBasicInfoPresenter$servingsState$1() {
        // Hands the base class the owner class, property name and JVM getter signature.
        super(DraftRecipe.class, "servings", "getServings()Lcom/solrilia/kitchenstories/repository/common/model/feeditem/recipe/RecipeServings;", 0);
    }

    @Override
    public Object get(Object o) {
        return ((DraftRecipe) o).getServings();
    }
}
