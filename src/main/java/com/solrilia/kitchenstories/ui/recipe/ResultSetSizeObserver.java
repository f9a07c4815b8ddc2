/*
 * Callbacks for when an adapter's result set becomes empty or non-empty.
 */
package com.solrilia.kitchenstories.ui.recipe;

public interface ResultSetSizeObserver {

    void onAdapterResultSetEmpty();

    void onAdapterResultSetNotEmpty();
}
