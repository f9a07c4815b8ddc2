/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed;

public final class SearchSubFeedPagerAdapterKt {
}
