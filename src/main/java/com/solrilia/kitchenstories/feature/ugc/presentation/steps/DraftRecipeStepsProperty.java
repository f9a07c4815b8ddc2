/*
 * Provides one shared property reference to DraftRecipe's steps, so the getter can be passed as a
 * function object. get casts its argument to DraftRecipe and returns its steps.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class DraftRecipeStepsProperty extends PropertyReference1Impl {
    public static final DraftRecipeStepsProperty INSTANCE = new DraftRecipeStepsProperty();

    DraftRecipeStepsProperty() {
        super(DraftRecipe.class, "steps", "getSteps()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DraftRecipe) obj).getSteps();
    }
}
