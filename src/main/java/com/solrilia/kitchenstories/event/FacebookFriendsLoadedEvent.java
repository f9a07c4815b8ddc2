/*
 * Carries a user and that user's loaded friends; isForUser lets a receiver skip lists for another
 * user, matching by object id rather than by reference.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class FacebookFriendsLoadedEvent {
    private final KSUser mUser;
    public final List<KSUser> friends;

    public FacebookFriendsLoadedEvent(KSUser user, List<KSUser> friends) {
        mUser = user;
        this.friends = friends;
    }

    public boolean isForUser(@NonNull KSUser user) {
        return mUser.getObjectId().equals(user.getObjectId());
    }
}
