/*
 * Event carrying a loaded feed recipe plus the search query it was loaded for; the nested failure
 * event passes -1 to ErrorEvent.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public class FeedRecipeLoadedEvent {

    public final Recipe mRecipe;
    public final String mSearchQuery;

    public FeedRecipeLoadedEvent(Recipe recipe, String searchQuery) {
        mRecipe = recipe;
        mSearchQuery = searchQuery;
    }

    public static class FailedFeedRecipeLoadedEvent extends ErrorEvent {
        public FailedFeedRecipeLoadedEvent() {
            super(-1);
        }
    }

}
