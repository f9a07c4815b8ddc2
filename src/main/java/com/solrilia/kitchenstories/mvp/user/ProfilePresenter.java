/*
 * Drives the user profile screen. On each resume it checks the login state through the injected
 * user service. The first time the user is logged out it sends them to the login screen; if they
 * come back still logged out, it leaves the page. Otherwise it restores the selected tab and posts
 * a page view for it. The tab index is shared by tab selection, floating-button visibility and the
 * cookbook-empty handler, which EventBus runs on the main thread.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.base.event.CookbookListEmptyEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UserService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilePresenter extends BasePresenterImpl<ProfileContract.ViewMethods> implements ProfileContract.PresenterMethods {

    /**
     * Set once the login screen has been shown, so a later resume that is still logged out leaves
     * the page instead of asking again.
     */
    public boolean mNeedsLogin = false;
    UserService mUserService;
    /**
     * Tab index as mapped in trackTab: 1 is favorites, 0 and any other value count as cookbooks.
     */
    private int mTabPosition;

    @Override
    public boolean isUserLoggedIn() {
        return mUserService.isLoggedIn();
    }

    @Override
    public void onResume() {
        if (!isUserLoggedIn()) {
            if (!mNeedsLogin) {
                if (getView() != null) {
                    getView().showLoginActivity();
                }
                mNeedsLogin = true;
                return;
            }
            if (getView() != null) {
                getView().leavePage();
                return;
            }
        }

        if (getView() != null && getView().getProfileAdapter() == null) {
            getView().initProfileAdapter();
        }
        getView().selectTab(getTabPosition());
        if (!Screen.isOrientationChanged()) {
            // Negative positions are tracked as 0, the cookbooks page.
            trackTab(getTabPosition() > 0 ? getTabPosition() : 0);
        }
    }

    @Override
    public void setTabPosition(int position, boolean track) {
        mTabPosition = position;
        if (getView() != null) {
            getView().setFloatingButtonVisibility(getTabPosition());
        }
        if (track) {
            trackTab(position);
        }
    }

    /**
     * Maps a tab index to a page-view name: 1 gives favorites, 0 and every other value give
     * cookbooks, so for example 2 posts PAGE_SOCIAL_COOKBOOKS.
     */
    private void trackTab(int position) {
        String event;
        switch (position) {
            case 1:
                event = "PAGE_SOCIAL_FAVORITES";
                break;
            case 0:
            default:
                event = "PAGE_SOCIAL_COOKBOOKS";
                break;
        }
        TrackEvent.pageviewPost(event);
    }

    @Override
    public int getTabPosition() {
        return mTabPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCookbookListEmptyEvent(CookbookListEmptyEvent event) {
        if (getView() != null) {
            getView().setCookbookListIsEmpty(event.mIsEmpty);
            getView().setFloatingButtonVisibility(mTabPosition);
        }
    }
}
