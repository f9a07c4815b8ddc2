/*
 * Holds one page of utensil results with page number, hit count and page count, and gives it value
 * semantics over all four fields. Callers can read only the list and the page count. The other two
 * counts only influence equality, hashing and toString.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.utensils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlgoliaUtensilPage {
    private final List<AlgoliaUtensil> data;

    /**
     * The next two fields have no getters but still take part in equals, hashCode and toString.
     */
    private final int pageNumber;

    private final int numberOfHits;

    private final int pageCount;

    /**
     * Arguments are data, page number, hit count, page count; the list is kept by reference, not
     * copied.
     */
    public AlgoliaUtensilPage(List<AlgoliaUtensil> data, int pageNumber, int numberOfHits, int pageCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pageNumber = pageNumber;
        this.numberOfHits = numberOfHits;
        this.pageCount = pageCount;
    }

    public final List<AlgoliaUtensil> getData() {
        return data;
    }

    public final int getPageCount() {
        return pageCount;
    }

    /**
     * Lists are compared by content, then page number, hit count and page count, returning false
     * at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AlgoliaUtensilPage))
            return false;
        AlgoliaUtensilPage algoliaUtensilPage = (AlgoliaUtensilPage)o;
        if (!Intrinsics.areEqual(data, algoliaUtensilPage.data))
            return false;
        if (pageNumber != algoliaUtensilPage.pageNumber)
            return false;
        if (numberOfHits != algoliaUtensilPage.numberOfHits)
            return false;
        return (pageCount == algoliaUtensilPage.pageCount);
    }

    public int hashCode() {
        // With an empty list (hash 1) and all three counts zero: ((1·31+0)·31+0)·31+0 = 29791.
        return (((data.hashCode() * 31 + Integer.hashCode(pageNumber)) * 31 + Integer.hashCode(numberOfHits)) * 31 + Integer.hashCode(pageCount));
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AlgoliaUtensilPage(data=");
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
