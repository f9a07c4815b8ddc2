/*
 * Reports a loaded recipe list, keyed by a list type and, for some lists, an identifier. The error
 * event is keyed the same way, so a listener can match a failure to the list it requested.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

import java.util.List;

public class RecipeListChangedEvent {

    public final int mListType;

    public final String mIdentifier;

    /**
     * Unlike the other fields this one is public and not final, so any holder of the event can
     * reassign the list after construction.
     */
    public List<? extends MiniRecipe> mRecipes;

    /**
     * Leaves mIdentifier null; the three-argument form is for lists that are keyed by an
     * identifier.
     */
    public RecipeListChangedEvent(int listType,
                                  List<? extends MiniRecipe> recipes) {
        mListType = listType;
        mRecipes = recipes;
        mIdentifier = null;
    }

    public RecipeListChangedEvent(int listType, String identifier,
                                  List<? extends MiniRecipe> recipes) {
        mListType = listType;
        mIdentifier = identifier;
        mRecipes = recipes;
    }

    public static class RecipeListChangedErrorEvent extends ErrorEvent {
        public final int mListType;
        public final String mIdentifier;

        public RecipeListChangedErrorEvent(int listType,
                                           String identifier,
                                           int errorType) {
            super(R.string.technical_not_set, errorType);
            mListType = listType;
            mIdentifier = identifier;
        }

        /**
         * Error form for lists without an identifier: mIdentifier stays null, mirroring the
         * two-argument success constructor.
         */
        public RecipeListChangedErrorEvent(int listType,
                                           int errorType) {
            super(R.string.technical_not_set, errorType);
            mListType = listType;
            mIdentifier = null;
        }
    }
}
