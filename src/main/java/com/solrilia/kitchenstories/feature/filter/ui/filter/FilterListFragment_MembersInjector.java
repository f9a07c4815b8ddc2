package com.solrilia.kitchenstories.feature.filter.ui.filter;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class FilterListFragment_MembersInjector {
}
