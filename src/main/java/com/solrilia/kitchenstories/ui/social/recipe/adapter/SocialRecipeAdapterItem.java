/*
 * Defines the row kinds for the recipe detail list and the small value object that pairs a kind
 * with its text. Each constant is used directly as a RecyclerView view type, so the values must
 * stay distinct. The IntDef lists the allowed set for source-level checks only.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class SocialRecipeAdapterItem {
    static public class SocialRecipeBaseAdapterItem {
        final public int mType;
        final public String mText;

        public SocialRecipeBaseAdapterItem(int type, String text) {
            mType = type;
            mText = text;
        }

        /**
         * For rows that show no text, such as the badge.
         */
        public SocialRecipeBaseAdapterItem(int type) {
            mType = type;
            mText = "";
        }
    }

    @IntDef({CREATOR, RECIPE_TITLE, PAIRS_WITH, DIFFICULTY, TIME, SERVINGS, INGREDIENTS, UTENSILS, RECIPE_STEP, RECIPE_BADGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public static final int CREATOR = 0;
    public static final int SERVINGS = 10;
    public static final int TIME = 20;
    public static final int DIFFICULTY = 30;
    public static final int INGREDIENTS = 40;
    public static final int UTENSILS = 50;
    public static final int PAIRS_WITH=60;
    public static final int RECIPE_TITLE = 100;
    public static final int RECIPE_STEP = 110;
    public static final int RECIPE_BADGE = 120;
}
