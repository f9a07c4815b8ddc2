/*
 * An empty final class that declares no fields or methods.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

public final class FilterListAdapterKt {
}
