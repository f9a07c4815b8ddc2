/*
 * Immutable message naming the user whose profile is requested; the reference is annotated
 * non-null.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.model.parse.KSUser;

public class UserProfileRequestedEvent {

    public final KSUser mUser;

    public UserProfileRequestedEvent(@NonNull KSUser user) {
        mUser = user;
    }

}
