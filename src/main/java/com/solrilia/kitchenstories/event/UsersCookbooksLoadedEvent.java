/*
 * Carries a user's cookbooks after a load as UnifiedCookbook models; when built through
 * forCookbooks it also keeps the raw Parse list beside them. The nested error event reports a
 * failed load for one user. Subscribers of either event call isForUser to keep only events for the
 * user they display, matched by Parse object id.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.ArrayList;
import java.util.List;

public class UsersCookbooksLoadedEvent {

    public final List<UnifiedCookbook> cookbookList;

    public final KSUser mUser;

    /** The Parse cookbooks of the oldest profile (service.social.ProfileManager); null in the other form. */
    public final List<KSCookbook> cookbooks;

    /**
     * Public form without Parse cookbooks: cookbooks stays null here, so readers of that field
     * must check for null.
     */
    public UsersCookbooksLoadedEvent(final KSUser user, final List<UnifiedCookbook> cookbookList) {
        this(user, cookbookList, null);
    }

    private UsersCookbooksLoadedEvent(final KSUser user, final List<UnifiedCookbook> cookbookList, final List<KSCookbook> cookbooks) {
        mUser = user;
        this.cookbookList = cookbookList;
        this.cookbooks = cookbooks;
    }

    /** The oldest form: the Parse cookbooks, and cookbookList holding them mapped for the other subscribers. */
    public static UsersCookbooksLoadedEvent forCookbooks(final KSUser user, final List<KSCookbook> cookbooks) {
        // Maps each KSCookbook in order, so cookbookList and cookbooks line up index by index; an
        // empty input gives an empty mapped list.
        List<UnifiedCookbook> mapped = new ArrayList<>();
        for (KSCookbook cookbook : cookbooks) {
            mapped.add(UnifiedCookbook.map(cookbook));
        }
        return new UsersCookbooksLoadedEvent(user, mapped, cookbooks);
    }

    public boolean isForUser(@Nullable final KSUser user) {
        // A null argument gives false; mUser itself is dereferenced unchecked, so the event must
        // hold a non-null user with an object id.
        return user != null && mUser.getObjectId().equals(user.getObjectId());
    }

    public static class FailedUserCookbooksLoadedEvent extends ErrorEvent {

        public final KSUser mUser;

        public FailedUserCookbooksLoadedEvent(final KSUser user) {
            // Passes the string resource for the load-failure message to ErrorEvent.
            super(R.string.error_message_load_users_cookbooks);

            mUser = user;
        }

        public boolean isForUser(@Nullable final KSUser user) {
            return user != null && mUser.getObjectId().equals(user.getObjectId());
        }
    }
}
