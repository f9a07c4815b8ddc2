/*
 * Kotlin property reference to DraftRecipe's bakingTime getter, kept as one shared INSTANCE; get
 * casts its argument to DraftRecipe and returns the boxed int.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class UgcBasicInfoPresenter$bakingTimeState$1 extends PropertyReference1Impl {
    public static final UgcBasicInfoPresenter$bakingTimeState$1 INSTANCE = new UgcBasicInfoPresenter$bakingTimeState$1();

    UgcBasicInfoPresenter$bakingTimeState$1() {
        // Hands the base class the owner class, property name and JVM getter signature.
        super(DraftRecipe.class, "bakingTime", "getBakingTime()I", 0);
    }

    @Override
    public Object get(Object o) {
        return ((DraftRecipe) o).getBakingTime();
    }
}
