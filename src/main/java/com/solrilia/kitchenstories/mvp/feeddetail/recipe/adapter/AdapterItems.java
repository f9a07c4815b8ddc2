/*
 * Defines integer view-type codes for the recipe detail list, and small item objects that each
 * carry one of those codes. BaseAdapterItem stores the type it is given. Step always uses
 * RECIPE_STEP and adds a zero-based position, which callers can read either as an index or as a
 * one-based step number.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdapterItems {

    /**
     * Because of SOURCE retention, ViewType exists only for lint checks on annotated ints and is
     * gone at run time.
     */
    @IntDef({BADGE, INGREDIENTS, RECIPE_STEP, BON_APPETITE, INTRO, INGREDIENTS_AND_UTENSILS, HOW_TO_VIDEOS_LIST_ITEM, UTENSILS_AND_WINE_TIP_ITEM, VIDEOS_INGREDIENTS_UTENSILS_COMBINATION, VIDEOS_INGREDIENTS_COMBINATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public static final int BADGE = 0;
    public static final int INTRO = 10;
    public static final int INGREDIENTS = 50;
    public static final int RECIPE_STEP = 60;
    public static final int BON_APPETITE = 70;
    public static final int HOW_TO_VIDEOS_LIST_ITEM = 80;
    public static final int UTENSILS_AND_WINE_TIP_ITEM = 90;
    public static final int VIDEOS_INGREDIENTS_UTENSILS_COMBINATION = 100;
    public static final int VIDEOS_INGREDIENTS_COMBINATION = 110;
    public static final int INGREDIENTS_AND_UTENSILS = 120;

    public static class BaseAdapterItem {
        final int type;

        public BaseAdapterItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class Step extends BaseAdapterItem {

        final int position;

        public Step(int position) {
            super(RECIPE_STEP);
            this.position = position;
        }

        /**
         * Turns the zero-based position into a one-based label, so position 0 gives step 1 and
         * position 4 gives step 5.
         */
        public int getStepNumber() {
            return position + 1;
        }

        public int getStepIdx() {
            return position;
        }
    }

}
