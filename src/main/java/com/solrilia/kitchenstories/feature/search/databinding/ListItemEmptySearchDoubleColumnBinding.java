/*
 * Declares an empty final class; it holds no views and no methods.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

public final class ListItemEmptySearchDoubleColumnBinding {
}
