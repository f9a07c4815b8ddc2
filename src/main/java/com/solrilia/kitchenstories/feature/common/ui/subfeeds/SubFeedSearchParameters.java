/*
 * Immutable pairing of a search request with an optional set of filter options, with value
 * equality so instances built from equal parts compare and hash alike; the shared sub-feed view
 * model publishes it through a state flow.
 */
package com.solrilia.kitchenstories.feature.common.ui.subfeeds;

import com.solrilia.kitchenstories.repo.search.model.FilterOption;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SubFeedSearchParameters {
    private final SearchRequest searchRequest;
    private final Set<FilterOption> filterOptions;

    public SubFeedSearchParameters(SearchRequest searchRequest, Set<? extends FilterOption> filterOptions) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        this.searchRequest = searchRequest;
        // Filter options may be null, meaning no filters were chosen; the set is stored as given.
        this.filterOptions = (Set<FilterOption>) filterOptions;
    }

    public final Set<FilterOption> getFilterOptions() {
        return this.filterOptions;
    }

    public final SearchRequest getSearchRequest() {
        return this.searchRequest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubFeedSearchParameters)) {
            return false;
        }
        SubFeedSearchParameters subFeedSearchParameters = (SubFeedSearchParameters) other;
        if (!Intrinsics.areEqual(this.searchRequest, subFeedSearchParameters.searchRequest)) {
            return false;
        }
        // Null filters equal only null filters, so an empty set and null are not equal.
        if (!Intrinsics.areEqual(this.filterOptions, subFeedSearchParameters.filterOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * request hash + filters hash, using 0 for null filters; for example a
        // request hashing to 2 with no filters gives 62. The request needs no null check because
        // the constructor rejects null.
        int result = this.searchRequest.hashCode();
        int i = result * 31;
        Set<FilterOption> filterOptions = this.filterOptions;
        return i + (filterOptions == null ? 0 : filterOptions.hashCode());
    }

    @Override
    public String toString() {
        return "SubFeedSearchParameters(searchRequest=" + this.searchRequest + ", filterOptions=" + this.filterOptions + ')';
    }
}
