/*
 * Event telling which profile picture action was picked: choose from files, take a new picture or
 * delete the picture.
 */
package com.solrilia.kitchenstories.repository.common.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProfilePictureOptionsEvent {

    /**
     * SOURCE retention means it is discarded at compile time, and it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfilePictureOptions {
    }

    public final int mType;

    /**
     * Private, so instances come only from the three factories below, which use type codes 0, 1
     * and 2 in that order.
     */
    private ProfilePictureOptionsEvent(int type) {
        mType = type;
    }

    public static ProfilePictureOptionsEvent chooseFromFiles() {
        return new ProfilePictureOptionsEvent(0);
    }

    public static ProfilePictureOptionsEvent takeNewPicture() {
        return new ProfilePictureOptionsEvent(1);
    }

    public static ProfilePictureOptionsEvent deletePicture() {
        return new ProfilePictureOptionsEvent(2);
    }
}
