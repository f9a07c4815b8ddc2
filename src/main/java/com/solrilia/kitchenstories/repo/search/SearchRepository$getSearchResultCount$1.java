/*
 * A singleton property reference that reads numberOfHits from an AlgoliaFeedItemPage;
 * getSearchResultCount applies it through mapNumberOfHits to turn a one-hit page into the total
 * result count.
 */
package com.solrilia.kitchenstories.repo.search;

import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage;

import kotlin.jvm.internal.PropertyReference1Impl;

final class SearchRepository$getSearchResultCount$1 extends PropertyReference1Impl {
    public static final SearchRepository$getSearchResultCount$1 INSTANCE = new SearchRepository$getSearchResultCount$1();

    SearchRepository$getSearchResultCount$1() {
        super(AlgoliaFeedItemPage.class, "numberOfHits", "getNumberOfHits()I", 0);
    }

    @Override
    public Object get(Object o) {
        // The cast means any argument that is not an AlgoliaFeedItemPage fails with
        // ClassCastException.
        return ((AlgoliaFeedItemPage) o).getNumberOfHits();
    }
}
