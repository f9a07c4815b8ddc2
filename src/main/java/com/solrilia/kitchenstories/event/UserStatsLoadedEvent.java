/*
 * Event pairing loaded social data with the user it was loaded for. Subscribers call isForUser to
 * skip events for other users, and it matches by Parse objectId rather than by object identity.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.model.parse.KSUser;

public class UserStatsLoadedEvent {
    public final KSUser.KSUserSocialData socialData;
    private final KSUser mTargetUser;

    public UserStatsLoadedEvent(@NonNull KSUser targetUser, @NonNull KSUser.KSUserSocialData socialData) {
        mTargetUser = targetUser;
        this.socialData = socialData;
    }

    public boolean isForUser(@NonNull KSUser user) {
        return mTargetUser.getObjectId().equals(user.getObjectId());
    }
}
