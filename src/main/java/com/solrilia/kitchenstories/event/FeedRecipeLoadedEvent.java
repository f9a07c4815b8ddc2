/*
 * Carries a loaded recipe together with the search query it belongs to. Its failure event uses
 * technical_not_set and carries neither error code nor query.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;

public class FeedRecipeLoadedEvent {

    public final Recipe mRecipe;
    public final String mSearchQuery;

    public FeedRecipeLoadedEvent(Recipe recipe, String searchQuery) {
        mRecipe = recipe;
        mSearchQuery = searchQuery;
    }

    public static class FailedFeedRecipeLoadedEvent extends ErrorEvent {

        public FailedFeedRecipeLoadedEvent() {
            super(R.string.technical_not_set);
        }
    }
}
