/*
 * Builds the Algolia search request for personalised recipe suggestions from a diet type and the
 * selected cuisines.
 */
package com.solrilia.kitchenstories.repository.personalisation;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValuesType;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValuesType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalisationRepositoryKt {
    /**
     * The filter always starts with the recipe content-type clause, and the relevance-sorted index
     * is always used. With diet query D and cuisines whose queries are A and B, the filter becomes
     * content_type:recipe AND D AND (A OR B).
     */
    public static final SearchRequest buildSearchRequest(DietOptionValuesType dietType, List<? extends CuisineOptionValuesType> selectedCuisineOptionValues) {
        Intrinsics.checkNotNullParameter(selectedCuisineOptionValues, "selectedCuisineOptionValues");
        SearchIndexType searchIndexType = SearchIndexType.SORT_BY_RELEVANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("content_type:recipe");
        // A null diet or OMNIVORE adds no diet clause.
        if (dietType != null && dietType != DietOptionValuesType.OMNIVORE) {
            sb.append(Intrinsics.stringPlus(" AND ", dietType.getQuery()));
        }
        // No group is added for an empty cuisine list, so the filter never ends with empty
        // parentheses.
        if (!selectedCuisineOptionValues.isEmpty()) {
            sb.append(" AND (");
            // Joins every cuisine's query with OR. A limit of -1 means no truncation, so the ...
            // marker never appears.
            sb.append(CollectionsKt.joinToString(selectedCuisineOptionValues, " OR ", "", "", -1, "...", PersonalisationRepositoryKt$createSearchRequest$1$1.INSTANCE));
            sb.append(")");
        }
        String filter = sb.toString();
        Intrinsics.checkNotNullExpressionValue(filter, "StringBuilder().apply(builderAction).toString()");
        return new SearchRequest("", filter, searchIndexType);
    }
}
