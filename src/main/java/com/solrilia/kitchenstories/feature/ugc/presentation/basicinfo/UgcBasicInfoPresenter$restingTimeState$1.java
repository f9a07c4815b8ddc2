/*
 * Kotlin property reference to DraftRecipe's restingTime getter, kept as one shared INSTANCE; get
 * casts its argument to DraftRecipe and returns the boxed int.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class UgcBasicInfoPresenter$restingTimeState$1 extends PropertyReference1Impl {
    public static final UgcBasicInfoPresenter$restingTimeState$1 INSTANCE = new UgcBasicInfoPresenter$restingTimeState$1();

    UgcBasicInfoPresenter$restingTimeState$1() {
        // Hands the base class the owner class, property name and JVM getter signature.
        super(DraftRecipe.class, "restingTime", "getRestingTime()I", 0);
    }

    @Override
    public Object get(Object o) {
        return ((DraftRecipe) o).getRestingTime();
    }
}
