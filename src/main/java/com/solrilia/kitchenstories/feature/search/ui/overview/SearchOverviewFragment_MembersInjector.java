/*
 * Declares an empty final class with no state and no methods.
 */
package com.solrilia.kitchenstories.feature.search.ui.overview;

public final class SearchOverviewFragment_MembersInjector {
}
