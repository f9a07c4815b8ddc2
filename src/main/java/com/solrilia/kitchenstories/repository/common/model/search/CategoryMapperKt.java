/*
 * Builds Category values from Ultron and Algolia category models and hands the nested search
 * request and image to SearchRequestMapperKt and ImageMapperKt. The Ultron path maps its search
 * and image directly. The Algolia path substitutes a default search request when none is present
 * and uses the category icon as its image.
 */
package com.solrilia.kitchenstories.repository.common.model.search;

import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory;
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaSearchRequest;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryMapperKt {
    public static final Category mapUltronSearchCategory(UltronSearchCategory ultronSearchCategory) {
        Intrinsics.checkNotNullParameter(ultronSearchCategory, "<this>");
        return new Category(ultronSearchCategory.getId(), ultronSearchCategory.getTitle(), SearchRequestMapperKt.mapUltronSearchRequest(ultronSearchCategory.getSearch()), ImageMapperKt.mapUltronImage(ultronSearchCategory.getImage()));
    }

    /**
     * Maps each element in order, so the result has the same size and order as the input, and an
     * empty list gives an empty list.
     */
    public static final List<Category> mapUltronSearchCategories(List<UltronSearchCategory> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<Category> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UltronSearchCategory ultronSearchCategory : list) {
            arrayList.add(mapUltronSearchCategory(ultronSearchCategory));
        }
        return arrayList;
    }

    public static final Category mapAlgoliaCategory(AlgoliaCategory algoliaCategory) {
        Intrinsics.checkNotNullParameter(algoliaCategory, "<this>");
        String id = algoliaCategory.getId();
        String title = algoliaCategory.getTitle();
        AlgoliaSearchRequest searchRequest = algoliaCategory.getSearchRequest();
        // A missing Algolia search request is mapped to null here and then replaced below. This
        // keeps the Category constructor from receiving a null search.
        SearchRequest mapAlgoliaSearchRequest = searchRequest == null ? null : SearchRequestMapperKt.mapAlgoliaSearchRequest(searchRequest);
        if (mapAlgoliaSearchRequest == null) {
            // The fallback has an empty query, empty filters and the SORT_BY_RELEVANCE index.
            mapAlgoliaSearchRequest = new SearchRequest("", "", com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType.SORT_BY_RELEVANCE);
        }
        // Only the icon's url reaches the Image, because mapAlgoliaImage sets its id, width and
        // height to empty and zero.
        return new Category(id, title, mapAlgoliaSearchRequest, ImageMapperKt.mapAlgoliaImage(algoliaCategory.getIcon()));
    }
}
