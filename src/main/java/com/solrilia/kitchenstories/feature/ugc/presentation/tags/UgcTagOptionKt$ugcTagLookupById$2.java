/*
 * Builds the map from tag id to tag option across dish types, cuisines and occasions, keeping that
 * insertion order.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

final class UgcTagOptionKt$ugcTagLookupById$2 extends Lambda<Map<String, ? extends UgcTagOption>>
        implements Function0<Map<String, ? extends UgcTagOption>> {
    public static final UgcTagOptionKt$ugcTagLookupById$2 INSTANCE = new UgcTagOptionKt$ugcTagLookupById$2();

    UgcTagOptionKt$ugcTagLookupById$2() {
        super(0);
    }

    @Override
    public final Map<String, UgcTagOption> invoke() {
        UgcTagDishType[] dishTypes = UgcTagDishType.values();
        UgcTagCuisine[] cuisines = UgcTagCuisine.values();
        UgcTagOccasion[] occasions = UgcTagOccasion.values();
        // Concatenation keeps declaration order: 6 dish types, then 8 cuisines, then 13 occasions,
        // 27 options in all.
        Iterable options = CollectionsKt.plus(
                CollectionsKt.plus(ArraysKt.toList(dishTypes), ArraysKt.toList(cuisines)),
                ArraysKt.toList(occasions));
        // For a list of 27, mapCapacity gives 27 / 0.75 + 1 = 37, which is above the floor of 16,
        // so the map does not resize while it is filled.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(options, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        // tag options keyed by their id
        for (Object option : options) {
            // If two options shared an id, only the one put last would remain in the map.
            map.put(((UgcTagOption) option).getId(), option);
        }
        return map;
    }
}
