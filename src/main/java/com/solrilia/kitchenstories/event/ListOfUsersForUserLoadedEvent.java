/*
 * Carries a loaded list of users tied to one user and one mode: followers, following or search
 * results.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.model.parse.KSUser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ListOfUsersForUserLoadedEvent {

    public static final int FOLLOWERS = 1;
    public static final int FOLLOWING = 2;
    public static final int SEARCH_RESULTS = 3;

    /**
     * Source-retained, so the IntDef only guides lint and values are not checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FOLLOWERS, FOLLOWING, SEARCH_RESULTS})
    public @interface Mode {

    }

    public final List<KSUser> users;
    private final KSUser mUser;
    private final int mMode;

    public ListOfUsersForUserLoadedEvent(@NonNull List<KSUser> users, @NonNull KSUser user, @Mode int mode) {
        this.users = users;
        mUser = user;
        mMode = mode;
    }

    /**
     * Both the object id and the mode must match, so a followers list never satisfies a following
     * request for the same user.
     */
    public boolean isFor(KSUser user, @Mode int mode) {
        return mUser.getObjectId().equals(user.getObjectId()) && mode == mMode;
    }
}
