/*
 * Immutable message stating which kind of social statistic changed, given as one of the three Mode
 * constants.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SocialStatsChangedEvent {

    public static final int FOLLOWING_CHANGED = 1;
    public static final int FAVORITE_STATUS_UPDATED = 2;
    public static final int UGC_RECIPE_ADDED_OR_DELETED = 3;

    /**
     * Source-retained, so the IntDef only guides lint; values outside 1 to 3 still compile and
     * run.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FOLLOWING_CHANGED, FAVORITE_STATUS_UPDATED, UGC_RECIPE_ADDED_OR_DELETED})
    public @interface Mode{

    }

    public final int mode;

    public SocialStatsChangedEvent(@Mode int mode){
        this.mode = mode;
    }

}
