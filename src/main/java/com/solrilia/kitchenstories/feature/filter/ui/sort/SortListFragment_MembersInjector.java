package com.solrilia.kitchenstories.feature.filter.ui.sort;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class SortListFragment_MembersInjector {
}
