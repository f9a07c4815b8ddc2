package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;

import java.util.List;

/**
 * Success carries a non-null recipe list; failure carries only a fixed error message.
 */
public class FinestStoriesLoadedEvent {
    public static class FailedFinestStoriesLoadedEvent extends ErrorEvent {

        public FailedFinestStoriesLoadedEvent() {
            super(R.string.error_message_load_finest);
        }
    }

    public final List<UnifiedRecipe> mRecipes;

    public FinestStoriesLoadedEvent(@NonNull List<UnifiedRecipe> recipes) {
        mRecipes = recipes;
    }
}
