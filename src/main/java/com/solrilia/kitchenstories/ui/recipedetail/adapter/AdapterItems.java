/*
 * Defines integer view-type codes for the rows of a recipe detail list, plus small item objects
 * that pair one of those codes with extra data. Video and Step fix their type in the constructor
 * and keep a zero-based position, which Step can also give back as a one-based number. ViewType is
 * a memberless annotation kept only in source.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class AdapterItems {

    /**
     * The codes are spaced ten apart and are all distinct, so each one can identify a single kind
     * of row.
     */
    public static final int BADGE = 0;
    public static final int INTRO = 10;
    public static final int BOTTOM_CAP = 20;
    public static final int TOP_CAP = 30;
    public static final int HOW_TO_VIDEO_ITEM = 40;
    public static final int INGREDIENTS = 50;
    public static final int RECIPE_STEP = 60;
    public static final int BON_APPETITE = 70;
    public static final int HOW_TO_VIDEOS_LIST_ITEM = 80;
    public static final int UTENSILS_AND_WINE_TIP_ITEM = 90;
    public static final int VIDEOS_INGREDIENTS_UTENSILS_COMBINATION = 100;
    public static final int VIDEOS_INGREDIENTS_COMBINATION = 110;
    public static final int INGREDIENTS_AND_UTENSILS = 120;

    public static class BaseAdapterItem {
        /**
         * The type is set once by the constructor and never changes after that.
         */
        final int type;

        public BaseAdapterItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class Video extends BaseAdapterItem {
        final int position;

        public Video(int position) {
            super(HOW_TO_VIDEO_ITEM);
            this.position = position;
        }

        /**
         * Returns the stored position unchanged, so it is zero-based.
         */
        public int getVideoIdx() {
            return position;
        }
    }

    public static class Step extends BaseAdapterItem {
        final int position;

        public Step(int position) {
            super(RECIPE_STEP);
            this.position = position;
        }

        /**
         * Turns the zero-based position into a display number: position 0 gives step 1.
         */
        public int getStepNumber() {
            return position + 1;
        }

        public int getStepIdx() {
            return position;
        }
    }

    /**
     * With SOURCE retention, the compiler drops this annotation, so nothing can read it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
