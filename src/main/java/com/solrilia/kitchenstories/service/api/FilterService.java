/*
 * Declares filtering for search: paged loading of results for a SearchFilterQuery, returned as
 * strings, plus checked-or-unchecked state for recipe filter types and how-to video tags, each
 * with its own setter, query and reset.
 */
package com.solrilia.kitchenstories.service.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.service.base.CustomService;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;

public interface FilterService extends CustomService {

    /**
     * May return null, while the next-page load below is declared non-null.
     */
    @Nullable
    String loadFirstFilteredPage(@NonNull SearchFilterQuery searchFilterQuery);

    /**
     * nextPageNumber selects a page after the first, and the query should match the one used for
     * the first page.
     */
    @NonNull
    String loadNextFilteredPage(@NonNull SearchFilterQuery searchFilterQuery,
        int nextPageNumber);

    void changeRecipeFilterValue(@NonNull String recipeFilterType, boolean value);

    boolean isRecipeFilterActive(@NonNull String recipeFilterType);

    /**
     * Overload driven by a flag instead of a filter type.
     */
    boolean isRecipeFilterActive(boolean isDynamicDefaultActive);

    void resetRecipeFilter();

    // The older how-to screen's filter: the video tags it shows, none checked showing all.

    void changeHowToFilterValue(@NonNull String videoTag, boolean value);

    boolean isHowToFilterActive(@NonNull String videoTag);

    /** Whether any tag is checked. */
    boolean isHowToFilterActive();

    void resetHowToFilter();
}
