/*
 * Declares the calls between the profile screen and its presenter: the view handles login, paging,
 * tab selection, button visibility and leaving the page. The presenter tracks the selected tab,
 * noting whether a change came from the user, and reports login status.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

public interface ProfileContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {
        void showLoginActivity();
        void initProfileAdapter();
        void leavePage();
        void selectTab(int tabPos);
        void setFloatingButtonVisibility(int position);
        void setCookbookListIsEmpty(boolean isEmpty);
        ProfileAdapter getProfileAdapter();
    }

    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {
        boolean isUserLoggedIn();
        void onResume();
        int getTabPosition();
        void setTabPosition(int position, boolean fromUserInteraction);
    }
}
