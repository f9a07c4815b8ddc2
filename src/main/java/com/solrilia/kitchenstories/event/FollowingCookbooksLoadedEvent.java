/*
 * Carries the cookbooks loaded for a user together with that user, so a receiver can filter events
 * by user.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class FollowingCookbooksLoadedEvent {
    private final KSUser mUser;
    public final List<KSCookbook> cookbookList;

    public FollowingCookbooksLoadedEvent(KSUser user, List<KSCookbook> cookbookList) {
        mUser = user;
        this.cookbookList = cookbookList;
    }


    /**
     * Returns false when either user is null instead of throwing; otherwise compares object ids.
     */
    public boolean isForUser(@Nullable KSUser user) {
        return user != null && mUser != null && mUser.getObjectId().equals(user.getObjectId());
    }
}
