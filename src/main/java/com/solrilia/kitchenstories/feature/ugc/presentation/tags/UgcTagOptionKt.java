/*
 * Gives shared, lazily built access to the tag map and resolves tag ids or Tag objects to their
 * options.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.repository.common.model.base.Tag;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UgcTagOptionKt {
    /**
     * The map is built on the first getValue call and the same map is returned afterwards.
     */
    private static final Lazy ugcTagLookupById$delegate = LazyKt.lazy(UgcTagOptionKt$ugcTagLookupById$2.INSTANCE);

    public static final Map<String, UgcTagOption> getUgcTagLookupById() {
        return (Map) ugcTagLookupById$delegate.getValue();
    }

    public static final UgcTagOption findById(String id) {
        // Returns null for an id that none of the three tag enums declares.
        return getUgcTagLookupById().get(id);
    }

    public static final UgcTagOption findByTag(Tag tag) {
        return findById(tag.getId());
    }
}
