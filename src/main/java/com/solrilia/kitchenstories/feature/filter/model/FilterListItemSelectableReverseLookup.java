/*
 * Builds, once per instance, a map from each selectable filter item's default option to that item,
 * covering seven item enums, and answers reverse lookups from it.
 */
package com.solrilia.kitchenstories.feature.filter.model;

import com.solrilia.kitchenstories.repo.search.model.FilterOption;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.SpreadBuilder;

/**
 * Used to convert default-options back to enums.
 */
public final class FilterListItemSelectableReverseLookup {
    /**
     * Keyed by default option; insertion order follows the enum order used in the constructor.
     */
    private final Map<FilterOption, FilterListItemSelectable> optionToItem;

    public FilterListItemSelectableReverseLookup() {
        // Sized for the seven enum arrays added below, in this order. Sort items are not among
        // them, so findItem never returns one.
        SpreadBuilder spread = new SpreadBuilder(7);
        spread.addSpread(FilterListItemCategory.values());
        spread.addSpread(FilterListItemCuisine.values());
        spread.addSpread(FilterListItemDiet.values());
        spread.addSpread(FilterListItemIngredient.values());
        spread.addSpread(FilterListItemOccasion.values());
        spread.addSpread(FilterListItemAppliances.values());
        spread.addSpread(FilterListItemContentType.values());
        Iterable<FilterListItemSelectable> selectables =
                CollectionsKt.listOf((FilterListItemSelectable[]) spread.toArray(new FilterListItemSelectable[spread.size()]));

        // Kotlin's mapCapacity gives about size / 0.75 + 1. So 30 items would give 41 slots, while
        // 6 items would give 9 and be raised to the floor of 16.
        int capacity = Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(selectables, 10)), 16);
        Map<FilterOption, FilterListItemSelectable> destination = new LinkedHashMap<>(capacity);
        for (FilterListItemSelectable element : selectables) {
            FilterListItemSelectable v = element;
            // If two items share a default option, put overwrites the earlier one, so the item
            // from the later enum in the order above wins.
            destination.put(v.getDefaultOption(), v);
        }
        optionToItem = destination;
    }

    public final FilterListItemSelectable findItem(FilterOption filterOption) {
        Intrinsics.checkNotNullParameter(filterOption, "filterOption");
        // Returns null when no item has this default option; a null argument throws at the check
        // above.
        return optionToItem.get(filterOption);
    }
}
