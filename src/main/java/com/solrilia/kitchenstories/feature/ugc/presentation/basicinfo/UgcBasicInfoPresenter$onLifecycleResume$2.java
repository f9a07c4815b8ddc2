/*
 * Kotlin property reference to DraftRecipe's difficulty getter, kept as one shared INSTANCE; get
 * casts its argument to DraftRecipe, so any other object raises ClassCastException.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class UgcBasicInfoPresenter$onLifecycleResume$2 extends PropertyReference1Impl {
    public static final UgcBasicInfoPresenter$onLifecycleResume$2 INSTANCE = new UgcBasicInfoPresenter$onLifecycleResume$2();

    UgcBasicInfoPresenter$onLifecycleResume$2() {
        // Hands the base class the owner class, property name and JVM getter signature.
        super(DraftRecipe.class, "difficulty", "getDifficulty()Lcom/solrilia/kitchenstories/ultron/model/recipe/Difficulty;", 0);
    }

    @Override
    public Object get(Object o) {
        return ((DraftRecipe) o).getDifficulty();
    }
}
