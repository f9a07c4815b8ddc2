/*
 * Carries the user to unfollow and that user's adapter position; both fields are public and
 * mutable.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.parse.KSUser;

public class UnfollowUserRequestedEvent {
    public KSUser mUser;
    public int mAdapterPosition;

    public UnfollowUserRequestedEvent(KSUser user, int adapterPosition) {
        mUser = user;
        mAdapterPosition = adapterPosition;
    }

}
