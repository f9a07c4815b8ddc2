/*
 * Models a page of video search results plus its paging numbers, with data-class style equals,
 * hashCode and toString built from all four fields, in the same parameter order as the ingredient
 * and utensil pages.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.video;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of video results: the videos and the page count are read, the other counts show in
 * equals, hashCode and toString.
 */
public final class AlgoliaVideoPage {
    private final List<AlgoliaVideo> data;

    private final int pageNumber;

    private final int numberOfHits;

    private final int pageCount;

    /**
     * The list must be non-null or checkNotNullParameter throws. The reference is stored directly,
     * so outside changes to it remain visible.
     */
    public AlgoliaVideoPage(List<AlgoliaVideo> data, int pageNumber, int numberOfHits, int pageCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pageNumber = pageNumber;
        this.numberOfHits = numberOfHits;
        this.pageCount = pageCount;
    }

    public final List<AlgoliaVideo> getData() {
        return data;
    }

    public final int getPageCount() {
        return pageCount;
    }

    /**
     * Checks identity first, then type, then the list by content, and last the three counts.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AlgoliaVideoPage))
            return false;
        AlgoliaVideoPage algoliaVideoPage = (AlgoliaVideoPage)o;
        if (!Intrinsics.areEqual(data, algoliaVideoPage.data))
            return false;
        if (pageNumber != algoliaVideoPage.pageNumber)
            return false;
        if (numberOfHits != algoliaVideoPage.numberOfHits)
            return false;
        return (pageCount == algoliaVideoPage.pageCount);
    }

    public int hashCode() {
        // Swapping the two middle counts changes the hash: with an empty list, page 1 and 2 hits
        // give 994 before the last step, while page 2 and 1 hit give 1024.
        return (((data.hashCode() * 31 + Integer.hashCode(pageNumber)) * 31 + Integer.hashCode(numberOfHits)) * 31 + Integer.hashCode(pageCount));
    }

    /**
     * Prints the fields in declaration order, and the list uses its own toString.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AlgoliaVideoPage(data=");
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
