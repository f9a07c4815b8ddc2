/*
 * Immutable message reporting only whether a cached-recipe counter update succeeded.
 */
package com.solrilia.kitchenstories.event;

public class CachedRecipeCounterUpdatedEvent {

    public final boolean mSuccess;

    public CachedRecipeCounterUpdatedEvent(boolean success) {
        mSuccess = success;
    }
}
