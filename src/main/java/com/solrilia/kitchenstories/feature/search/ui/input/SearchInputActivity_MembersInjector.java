/*
 * Declares an empty final class; it has no members or behavior.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

public final class SearchInputActivity_MembersInjector {
}
