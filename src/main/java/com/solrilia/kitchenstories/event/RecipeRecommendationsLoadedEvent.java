/*
 * Delivers recommended recipes. The failure event takes no arguments and passes only the
 * technical_not_set resource, without an error code, so listeners cannot tell failure causes
 * apart.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;

import java.util.List;

public class RecipeRecommendationsLoadedEvent {

    public final List<Recipe> mRecommendations;

    public RecipeRecommendationsLoadedEvent(List<Recipe> recommendations) {
        mRecommendations = recommendations;
    }

    public static class FailedRecipeRecommendationsLoadedEvent extends ErrorEvent {

        public FailedRecipeRecommendationsLoadedEvent() {
            super(R.string.technical_not_set);
        }
    }
}
