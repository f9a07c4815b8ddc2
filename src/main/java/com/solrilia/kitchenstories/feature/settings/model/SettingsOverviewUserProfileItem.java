/*
 * List row that wraps a PrivateUser, which may be null. Equality and hashing defer entirely to the
 * wrapped user, so two rows holding equal users are equal rows.
 */
package com.solrilia.kitchenstories.feature.settings.model;

import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsOverviewUserProfileItem extends SettingsOverviewListItem {
    private final PrivateUser user;

    public SettingsOverviewUserProfileItem(PrivateUser privateUser) {
        super();
        this.user = privateUser;
    }

    public final PrivateUser getUser() {
        return this.user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsOverviewUserProfileItem)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal; otherwise it calls equals on this row's
        // user.
        return Intrinsics.areEqual(this.user, ((SettingsOverviewUserProfileItem) other).user);
    }

    public int hashCode() {
        PrivateUser privateUser = this.user;
        // A null user hashes to 0, which keeps hashing consistent with equals when both users are
        // null.
        return privateUser == null ? 0 : privateUser.hashCode();
    }

    public String toString() {
        return "SettingsOverviewUserProfileItem(userData=" + this.user + ")";
    }
}
