package com.solrilia.kitchenstories.feature.filter.model;

import com.solrilia.kitchenstories.repo.search.model.FilterOption;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ef1;
import unnamed.st;
import unnamed.ts1;
import unnamed.x63;

/**
 * Used to convert default-options back to enums.
 */
public final class FilterListItemSelectableReverseLookup {
    private final Map<FilterOption, FilterListItemSelectable> optionToItem;

    public FilterListItemSelectableReverseLookup() {
        x63 spread = new x63(7);
        spread.b(FilterListItemCategory.values());
        spread.b(FilterListItemCuisine.values());
        spread.b(FilterListItemDiet.values());
        spread.b(FilterListItemIngredient.values());
        spread.b(FilterListItemOccasion.values());
        spread.b(FilterListItemAppliances.values());
        spread.b(FilterListItemContentType.values());
        Iterable<FilterListItemSelectable> selectables =
                st.l(spread.d(new FilterListItemSelectable[spread.c()]));

        // The capacity only sizes the map and never drops below 16.
        int capacity = Math.max(ts1.e(st.t(selectables, 10)), 16);
        Map<FilterOption, FilterListItemSelectable> destination = new LinkedHashMap<>(capacity);
        for (FilterListItemSelectable element : selectables) {
            FilterListItemSelectable v = element;
            // Keyed by default option. If two items share one, the entry added later overwrites
            // the earlier one.
            destination.put(v.getDefaultOption(), v);
        }
        optionToItem = destination;
    }

    /**
     * Returns null when no item has this option as its default.
     */
    public final FilterListItemSelectable findItem(FilterOption filterOption) {
        ef1.f(filterOption, "filterOption");
        return optionToItem.get(filterOption);
    }
}
