/*
 * Declares an empty final class that has no fields or logic.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed;

public final class SearchSubFeedFragment_MembersInjector {
}
