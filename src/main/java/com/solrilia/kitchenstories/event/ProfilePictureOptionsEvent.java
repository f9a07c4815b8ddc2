/*
 * Carries the chosen profile picture option as an int code.
 */
package com.solrilia.kitchenstories.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProfilePictureOptionsEvent {

    public final int mType;

    public ProfilePictureOptionsEvent(final int type) {
        mType = type;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfilePictureOptions {

    }
}
