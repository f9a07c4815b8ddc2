/*
 * Reads a DraftRecipe's tag id list through one shared property-reference object, which the
 * presenter uses to map each draft.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to DraftRecipe.tagIds
final class DraftRecipeTagIdsProperty extends PropertyReference1Impl {
    public static final DraftRecipeTagIdsProperty INSTANCE = new DraftRecipeTagIdsProperty();

    DraftRecipeTagIdsProperty() {
        super(DraftRecipe.class, "tagIds", "getTagIds()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object o) {
        // The argument must be a DraftRecipe; anything else fails the cast.
        return ((DraftRecipe) o).getTagIds();
    }
}
