/*
 * Presenter that holds a cooking-mode flag for one item and forwards feedback events to the
 * sharing helper. Between onResume and onPause it keeps the view and listens on the event bus.
 * activateCookingMode and deactivateCookingMode post a tracking event with the item id, set the
 * flag and notify the view, so they need a view attached, as mView is null outside that window.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UserFeedbackEvent;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedDetailPresenter implements FeedDetailContract.Presenter {

    @Inject
    ShareManager mSharingHelper;

    @Inject
    EventBus mEventBus;

    FeedDetailContract.FeedDetailView mView;

    boolean mCookingModeEnabled;
    String mItemId;

    public FeedDetailPresenter(String mItemId, boolean mCookingModeEnabled) {
        this.mItemId = mItemId;
        this.mCookingModeEnabled = mCookingModeEnabled;
    }

    @Subscribe
    public void onUserFeedbackEvent(UserFeedbackEvent event) {
        // Type 0 asks for an app rating; every other type opens application feedback.
        if (event.type == 0) {
            mSharingHelper.rateApplication();
        } else {
            mSharingHelper.applicationFeedback();
        }
    }

    @Override
    public void onResume(FeedDetailContract.FeedDetailView view) {
        mView = view;
        // Must be paired with onPause; EventBus throws if the same presenter is registered twice.
        mEventBus.register(this);
    }

    @Override
    public void onPause() {
        mEventBus.unregister(this);
        mView = null;
    }

    @Override
    public void activateCookingMode() {
        TrackEvent.event("BUTTON_COOKING_MODE_ENABLED").add("RECIPE", mItemId).post();

        mCookingModeEnabled = true;
        mView.notifyCookingModeChanged();
    }

    @Override
    public void deactivateCookingMode() {
        TrackEvent.event("BUTTON_COOKING_MODE_DISABLED").add("RECIPE", mItemId).post();

        mCookingModeEnabled = false;
        mView.notifyCookingModeChanged();
    }

    @Override
    public boolean isCookingModeEnabled() {
        return mCookingModeEnabled;
    }
}
