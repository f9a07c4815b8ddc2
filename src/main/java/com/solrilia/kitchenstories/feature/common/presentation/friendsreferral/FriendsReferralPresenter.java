/*
 * Presenter for the friends referral reminder screen. It shares the app through the share manager
 * and logs the button and invite events through the tracking API, which the base class reads via
 * getTrackingApi. It also marks the reminder as seen in preferences once its lifecycle owner is
 * created.
 */
package com.solrilia.kitchenstories.feature.common.presentation.friendsreferral;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Also a trackable page, so it must supply the page event for this screen through getTrackEvent.
 */
public final class FriendsReferralPresenter extends BasePresenter<ViewMethods> implements PresenterMethods,
        TrackablePage {
    private final ShareManagerApi shareManager;
    private final KitchenPreferencesApi preferences;
    private final TrackingApi tracking;

    public FriendsReferralPresenter(ShareManagerApi shareManager, KitchenPreferencesApi preferences, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(shareManager, "shareManager");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.shareManager = shareManager;
        this.preferences = preferences;
        this.tracking = tracking;
    }

    /**
     * Sends the same confirm event that shareWithFriends also sends, but starts no sharing.
     */
    @Override
    public void trackInviteTapped() {
        getTrackingApi().track(TrackEvent.Companion.confirmReferralReminderButton());
    }

    /**
     * Returns the event right away without suspending, so the continuation goes unused.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.referralReminderPage();
    }

    /**
     * Starts the app share first, then logs the confirm tap, then logs an invite page event tagged
     * with the reminder source.
     */
    @Override
    public void shareWithFriends() {
        shareManager.shareApp();
        getTrackingApi().track(TrackEvent.Companion.confirmReferralReminderButton());
        getTrackingApi().track(TrackEvent.Companion.invitePage(PropertyValue.REMINDER));
    }

    /**
     * Runs when the observed lifecycle reaches created, so the seen flag is set when the screen
     * opens, even if the user never taps invite.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onLifecycleCreate() {
        preferences.setFriendsReferralSeen(true);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }
}
