/*
 * Holds a recipe's tags twice: the list as given, which drives equality and hashing, and a display
 * copy built eagerly in the constructor where each tag's title is passed through the
 * tag_name_format string resource.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TagsViewModel {
    private final List<Tag> originalTags;
    private final List<Tag> tags;

    public TagsViewModel(List<Tag> originalTags, ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(originalTags, "originalTags");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.originalTags = originalTags;
        // Built once here, so the resource provider is used only during construction and is not
        // kept; an empty input gives an empty list.
        ArrayList<Tag> tagList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(originalTags, 10));
        for (Tag tag : originalTags) {
            // mask 15: the first four properties keep their values, only the formatted one is replaced
            tagList.add(tag.copy(tag.getId(), tag.getSlug(), tag.getType(), tag.isHidden(), resourceProvider.getString(R.string.tag_name_format, tag.getTitle())));
        }
        this.tags = tagList;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    /**
     * Compares only the original tags, so two instances built with different resource providers
     * but the same tags are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof TagsViewModel) && Intrinsics.areEqual(this.originalTags, ((TagsViewModel) other).originalTags)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.originalTags.hashCode();
    }
}
