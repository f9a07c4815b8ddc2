/*
 * An empty final class with no fields, methods or state.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.cookbooklist;

public final class CookbookListFragment_MembersInjector {}
