/*
 * Holds one page of feed-item search results together with the hit count, page number and page
 * count. Value equality, hashing and the text form cover all four fields. Only the results, hit
 * count and page count have getters.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlgoliaFeedItemPage {
    /**
     * Keeps the caller's list reference as given, so later changes to that list also show through
     * this page.
     */
    private final List<AlgoliaFeedItem> searchResults;

    private final int numberOfHits;

    /**
     * Has no getter and is only read by equals, hashCode and toString, so it still makes two
     * otherwise identical pages unequal.
     */
    private final int pageNumber;

    private final int pageCount;

    /**
     * Parameter order here is results, hits, page number, page count, which differs from the other
     * page classes. The wildcard list is cast unchecked to the element type.
     */
    public AlgoliaFeedItemPage(List<? extends AlgoliaFeedItem> searchResults, int numberOfHits, int pageNumber, int pageCount) {
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        this.searchResults = (List<AlgoliaFeedItem>) searchResults;
        this.numberOfHits = numberOfHits;
        this.pageNumber = pageNumber;
        this.pageCount = pageCount;
    }

    public final int getNumberOfHits() {
        return numberOfHits;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final List<AlgoliaFeedItem> getSearchResults() {
        return searchResults;
    }

    /**
     * Compares the lists by content through areEqual, then the three counts in declaration order,
     * and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AlgoliaFeedItemPage))
            return false;
        AlgoliaFeedItemPage algoliaFeedItemPage = (AlgoliaFeedItemPage)o;
        if (!Intrinsics.areEqual(searchResults, algoliaFeedItemPage.searchResults))
            return false;
        if (numberOfHits != algoliaFeedItemPage.numberOfHits)
            return false;
        if (pageNumber != algoliaFeedItemPage.pageNumber)
            return false;
        return (pageCount == algoliaFeedItemPage.pageCount);
    }

    public int hashCode() {
        // Uses the 31-multiplier chain. For an empty list (hash 1), 5 hits, page 0 and 1 page:
        // ((1·31+5)·31+0)·31+1 = 34597.
        return (((searchResults.hashCode() * 31 + Integer.hashCode(numberOfHits)) * 31 + Integer.hashCode(pageNumber)) * 31 + Integer.hashCode(pageCount));
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AlgoliaFeedItemPage(searchResults=");
        stringBuilder.append(searchResults);
        stringBuilder.append(", numberOfHits=");
        stringBuilder.append(numberOfHits);
        stringBuilder.append(", pageNumber=");
        stringBuilder.append(pageNumber);
        stringBuilder.append(", pageCount=");
        stringBuilder.append(pageCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
