/*
 * Carries which profile picture action was picked, as one of three int constants. The constructor
 * is private, so the three static factories are the only way to build one. Because of that, mType
 * is always 0 (choose from file), 1 (take new picture) or 2 (delete picture).
 */
package com.solrilia.kitchenstories.base.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProfilePictureOptionsEvent {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfilePictureOptions {
    }

    public static final int CHOOSE_FROM_FILE = 0;
    public static final int TAKE_NEW_PICTURE = 1;
    public static final int DELETE_PICTURE = 2;

    public static ProfilePictureOptionsEvent chooseFromFiles() {
        return new ProfilePictureOptionsEvent(CHOOSE_FROM_FILE);
    }

    public static ProfilePictureOptionsEvent takeNewPicture() {
        return new ProfilePictureOptionsEvent(TAKE_NEW_PICTURE);
    }

    public static ProfilePictureOptionsEvent deletePicture() {
        return new ProfilePictureOptionsEvent(DELETE_PICTURE);
    }

    public final int mType;

    private ProfilePictureOptionsEvent(@ProfilePictureOptionsEvent.ProfilePictureOptions final int type) {
        mType = type;
    }

}
