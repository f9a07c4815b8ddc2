/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

public final class SearchInputActivityKt {
}
