/*
 * Holds one page of ingredient results with page number, hit count and page count, compared and
 * hashed by value over all four. Only the list and page count are exposed. Hit count and page
 * number affect only equality, hashing and the text form.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.ingredients;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlgoliaIngredientPage {
    private final List<AlgoliaIngredient> data;

    private final int pageNumber;

    private final int numberOfHits;

    private final int pageCount;

    /**
     * Takes page number before hit count, the reverse of the feed-item page, so swapped arguments
     * compile silently. The list reference is stored as given.
     */
    public AlgoliaIngredientPage(List<AlgoliaIngredient> data, int pageNumber, int numberOfHits, int pageCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pageNumber = pageNumber;
        this.numberOfHits = numberOfHits;
        this.pageCount = pageCount;
    }

    public final List<AlgoliaIngredient> getData() {
        return data;
    }

    public final int getPageCount() {
        return pageCount;
    }

    /**
     * A page equals another only when the lists match by content and all three counts match.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AlgoliaIngredientPage))
            return false;
        AlgoliaIngredientPage algoliaIngredientPage = (AlgoliaIngredientPage)o;
        if (!Intrinsics.areEqual(data, algoliaIngredientPage.data))
            return false;
        if (pageNumber != algoliaIngredientPage.pageNumber)
            return false;
        if (numberOfHits != algoliaIngredientPage.numberOfHits)
            return false;
        return (pageCount == algoliaIngredientPage.pageCount);
    }

    public int hashCode() {
        // Order-sensitive mix: an empty list (hash 1), page 2, 40 hits and 4 pages gives
        // ((1·31+2)·31+40)·31+4 = 32957.
        return (((data.hashCode() * 31 + Integer.hashCode(pageNumber)) * 31 + Integer.hashCode(numberOfHits)) * 31 + Integer.hashCode(pageCount));
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AlgoliaIngredientPage(data=");
        stringBuilder.append(data);
        stringBuilder.append(", pageNumber=");
        stringBuilder.append(pageNumber);
        stringBuilder.append(", numberOfHits=");
        stringBuilder.append(numberOfHits);
        stringBuilder.append(", pageCount=");
        stringBuilder.append(pageCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
