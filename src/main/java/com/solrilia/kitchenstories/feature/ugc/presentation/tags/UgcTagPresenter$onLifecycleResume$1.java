/*
 * Reads the tagIds property of a DraftRecipe; the presenter uses it to map each draft state to its
 * list of selected tag ids.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class UgcTagPresenter$onLifecycleResume$1 extends PropertyReference1Impl {
    public static final UgcTagPresenter$onLifecycleResume$1 INSTANCE = new UgcTagPresenter$onLifecycleResume$1();

    UgcTagPresenter$onLifecycleResume$1() {
        super(DraftRecipe.class, "tagIds", "getTagIds()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object recipe) {
        // The cast throws ClassCastException for anything other than a DraftRecipe.
        return ((DraftRecipe) recipe).getTagIds();
    }
}
