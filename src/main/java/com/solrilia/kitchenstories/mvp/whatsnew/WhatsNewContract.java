/*
 * Pairs presenter callbacks for paging, next and close with the view actions they trigger:
 * advancing a page or switching to the feed.
 */
package com.solrilia.kitchenstories.mvp.whatsnew;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

public interface WhatsNewContract {
    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {

        void nextClicked();

        void closeClick(boolean fromTopRight);

        void trackPagerPage(int position);
    }

    interface ViewMethods extends BaseContract.BaseViewMethods {

        void showNextPage();

        void showFeed();
    }
}
