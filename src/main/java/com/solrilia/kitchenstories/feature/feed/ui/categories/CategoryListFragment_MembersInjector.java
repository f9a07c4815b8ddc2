/*
 * Declares a public final class with no fields, constructors or methods.
 */
package com.solrilia.kitchenstories.feature.feed.ui.categories;

public final class CategoryListFragment_MembersInjector {
}
