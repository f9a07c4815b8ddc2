/*
 * Pairs a loaded Recipe with the search query in effect. The failure variant has no fields and
 * passes -1 to ErrorEvent.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public class FeedRecipeLoadedEvent {

    public final Recipe mRecipe;
    public final String mSearchQuery;

    public FeedRecipeLoadedEvent(final Recipe recipe, final String searchQuery) {
        mRecipe = recipe;
        mSearchQuery = searchQuery;
    }

    public static class FailedFeedRecipeLoadedEvent extends ErrorEvent {
        public FailedFeedRecipeLoadedEvent() {
            super(-1);
        }
    }
}
