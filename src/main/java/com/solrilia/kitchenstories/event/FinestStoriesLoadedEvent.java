/*
 * Reports loaded recipes, or a list of KSCookbook stories built through ofStories, with the nested
 * error subclass reporting a failed load. Both public paths go through the private two-argument
 * constructor.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSCookbook;

import java.util.ArrayList;
import java.util.List;

public class FinestStoriesLoadedEvent {
    public static class FailedFinestStoriesLoadedEvent extends ErrorEvent {

        public FailedFinestStoriesLoadedEvent() {
            super(R.string.error_message_load_finest);
        }
    }

    public final List<UnifiedRecipe> mRecipes;
    /** The recommended cookbooks of the oldest profile (service.social.RecommendationManager); null in the other form. */
    public final List<KSCookbook> stories;

    public FinestStoriesLoadedEvent(@NonNull List<UnifiedRecipe> recipes) {
        // Delegates with stories set to null, which marks the recipe form.
        this(recipes, null);
    }

    private FinestStoriesLoadedEvent(List<UnifiedRecipe> recipes, List<KSCookbook> stories) {
        mRecipes = recipes;
        this.stories = stories;
    }

    /** The oldest form: recommended cookbooks (no recipes). */
    public static FinestStoriesLoadedEvent ofStories(@NonNull List<KSCookbook> stories) {
        // A fresh empty ArrayList instead of null keeps mRecipes non-null, so code iterating it
        // needs no check for which form it got.
        return new FinestStoriesLoadedEvent(new ArrayList<>(), stories);
    }
}
