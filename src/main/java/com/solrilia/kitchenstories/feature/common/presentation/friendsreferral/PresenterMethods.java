/*
 * Presenter actions for the friends referral view: log an invite tap, or share the app.
 */
package com.solrilia.kitchenstories.feature.common.presentation.friendsreferral;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void trackInviteTapped();

    void shareWithFriends();
}
