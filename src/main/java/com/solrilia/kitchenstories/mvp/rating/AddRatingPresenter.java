/*
 * Holds the rating state for one feed item and drives the add-rating view. The first init asks the
 * service for the user's existing rating, and the answer arrives as a RatingLoadedEvent on the
 * main thread. That event fixes the mode to update or add and shows the view. After that, init
 * replays the stored mode and rating so a resumed view shows the same state. Widget changes update
 * the stored rating, and uploadFeedItemRating sends it with the service call that matches the mode
 * and posts a tracking event.
 */
package com.solrilia.kitchenstories.mvp.rating;

import com.solrilia.kitchenstories.base.event.RatingLoadedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRatingPresenter extends BasePresenterImpl<AddRatingContract.ViewMethods> implements AddRatingContract.PresenterMethods {
    public static final int MODE_NONE = 0;
    public static final int MODE_ADD = 1;
    public static final int MODE_UPDATE = 2;

    @Inject
    UltronService mUltronService;

    private BaseFeedItem mFeedItem;
    /**
     * Stays MODE_NONE until the matching rating event arrives; no code here resets it once it is
     * set.
     */
    private int mMode = MODE_NONE;
    /**
     * -1 means no rating; the upload accepts only values from 0 to 1.
     */
    private float mCurrentRating = -1;
    /**
     * True while the widget has reported only its starting rating and not a user change.
     */
    private boolean mInitial = true;


    @Override
    public void setPresenterData(BaseFeedItem feedItem) {
        mFeedItem = feedItem;
    }

    @Override
    public void init() {
        if (mMode == MODE_NONE) {
            loadUserRating();
        } else {
            getView().init(mMode);
            // Replays the stored rating; if the user had already changed it, the submit button
            // shows again.
            onRatingWidgetUpdated(mCurrentRating, mInitial);
        }
    }

    @Override
    public void onRatingWidgetUpdated(float rating, boolean initial) {
        mCurrentRating = rating;
        mInitial = initial;
        // Starting values from the widget leave the view unchanged, and a null view is skipped.
        if (!mInitial && getView() != null) {
            if (mMode == MODE_UPDATE) {
                getView().hideSubText();
            }
            getView().enableSubmitButton();
        }
    }

    @Override
    public float getRating() {
        return mCurrentRating;
    }

    @Override
    public boolean getInitial() {
        return mInitial;
    }

    @Override
    public void uploadFeedItemRating() {
        // For example, 0.8 passes, while the -1 no-rating value or any value above 1 sends
        // nothing.
        if (mCurrentRating >= 0 && mCurrentRating <= 1 && mFeedItem != null) {
            if (mMode == MODE_UPDATE) {
                mUltronService.updateFeedItemRating(mFeedItem.getId(), mCurrentRating);
            } else if (mMode == MODE_ADD) {
                mUltronService.addFeedItemRating(mFeedItem.getId(), mCurrentRating);
            }
            TrackEvent.event("BUTTON_RATE_RECIPE").addFeedItem(mFeedItem).add("RATING", mCurrentRating).post();

        }
    }

    public void loadUserRating() {
        if (mFeedItem != null)
            mUltronService.getUserFeedItemRating(mFeedItem.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRatingLoaded(RatingLoadedEvent event) {
        // Events for other items, or events arriving after the mode is set, are ignored.
        if (mMode == MODE_NONE && mFeedItem != null && event.mFeedItemid.equals(mFeedItem.getId())) {
            mCurrentRating = event.mRating;
            // A rating of 0.6 gives MODE_UPDATE; a negative value, the same as the no-rating
            // default, gives MODE_ADD.
            mMode = mCurrentRating >= 0 ? MODE_UPDATE : MODE_ADD;
            getView().init(mMode);
        }
    }
}
