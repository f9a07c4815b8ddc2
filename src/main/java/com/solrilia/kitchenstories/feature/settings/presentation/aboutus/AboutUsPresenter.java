/*
 * Presenter for the about screen. It reports the page and button taps through TrackingApi and
 * opens routes through the navigator. It also runs a tap counter: after a set pattern of version
 * and logo taps, it turns on debug mode in preferences and tells the attached view. Calls that
 * reach the view check it for null first.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.aboutus;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;

public final class AboutUsPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final KitchenPreferencesApi preferences;
    /**
     * Shared by onVersionTap and onLogoTap for the whole life of the presenter; it is reset only
     * when an unlock happens.
     */
    private int tapCount;
    private final TrackingApi tracking;
    private final NavigatorMethods navigator;

    public AboutUsPresenter(KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
        this.preferences = preferences;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * Debug mode is stored before the view is told, so the flag persists even when no view is
     * attached.
     */
    private final void unlockHiddenSettings() {
        this.preferences.setDebugModeEnabled(true);
        ViewMethods view = getView();
        if (view != null) {
            view.onSettingsUnlocked();
        }
    }

    // Counts only while outside 3..5; the ninth count unlocks the hidden settings
    public void onVersionTap() {
        // Example: three version taps take the count from 0 to 3, three logo taps take it from 3
        // to 6, then three more version taps reach 9 and unlock. Version taps alone stall at 3,
        // because they do nothing while the count is between 3 and 5.
        this.tapCount = 3 <= this.tapCount && this.tapCount <= 5 ? this.tapCount : this.tapCount + 1;
        if (this.tapCount == 9) {
            // Reset before unlocking, so the whole sequence must be repeated to trigger another
            // unlock.
            this.tapCount = 0;
            unlockHiddenSettings();
        }
    }

    public void openUrl(String url) {
        this.navigator.getRequestCode(url);
    }

    public void onItemClick(int item) {
        TrackEvent event;
        // Each known view id picks its matching button event from TrackEvent.Companion. Any other
        // id leaves the event null, and nothing is tracked.
        if (item == R.id.c) {
            event = TrackEvent.Companion.facebookButton();
        } else if (item == R.id.f) {
            event = TrackEvent.Companion.twitterButton();
        } else if (item == R.id.h) {
            event = TrackEvent.Companion.youtubeButton();
        } else if (item == R.id.e) {
            event = TrackEvent.Companion.pinterestButton();
        } else if (item == R.id.d) {
            event = TrackEvent.Companion.instagramButton();
        } else {
            event = item == R.id.g ? TrackEvent.Companion.webButton() : null;
        }
        if (event != null) {
            getTrackingApi().trackEvent(event);
        }
    }

    /**
     * Returns the page event at once without suspending, so the continuation is never used.
     */
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.aboutUsPage();
    }

    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    public void openWhatsNew() {
        this.navigator.navigate("app/whatsnew", null, null);
    }

    // Counts only while inside 3..5
    public void onLogoTap() {
        // Logo taps only move the count from 3 up to 6; at any other count they have no effect.
        this.tapCount = 3 <= this.tapCount && this.tapCount <= 5 ? this.tapCount + 1 : this.tapCount;
    }
}
