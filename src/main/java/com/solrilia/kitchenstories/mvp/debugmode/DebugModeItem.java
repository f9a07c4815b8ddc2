/*
 * Describes one debug menu entry: a title string resource, an action type restricted by a
 * source-only IntDef, and optional format arguments for the title.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import android.support.annotation.IntDef;
import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DebugModeItem {

    @StringRes
    public final int mTitle;
    @DebugItemType
    public final int mType;
    /**
     * With no arguments passed, varargs makes this an empty array rather than null, and the holder
     * then shows the plain title.
     */
    public Object[] mTitleParams;

    public DebugModeItem(int title, @DebugItemType int type, Object... titleParams) {
        mTitle = title;
        mType = type;
        mTitleParams = titleParams;
    }

    /**
     * Retained only in source, so the annotation checks values at build time and the type is a
     * plain int at runtime.
     */
    @IntDef({IntroScreen, InAppFeedback, FindGridValue, RecipeStepBubbleCoachMark, ProfilePictureTooltip, WhatsNew, ToggleTestGroup, FirstTimeFeed, ShowTrackingEvents, DisplayNewsletterDialog, DisableDebugMode})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DebugItemType {}

    public static final int IntroScreen = 0;
    public static final int InAppFeedback = 1;
    public static final int FindGridValue = 2;
    public static final int RecipeStepBubbleCoachMark = 3;
    public static final int ProfilePictureTooltip = 4;
    public static final int WhatsNew = 5;
    public static final int ToggleTestGroup = 6;
    public static final int FirstTimeFeed = 7;
    public static final int ShowTrackingEvents = 8;
    public static final int DisplayNewsletterDialog = 9;
    /**
     * The presenter switches on these values, so they only need to be distinct.
     */
    public static final int DisableDebugMode = 123;
}
