/*
 * Reports each pager page and button press as a tracking event and, while a view is attached,
 * forwards next and close presses to that view.
 */
package com.solrilia.kitchenstories.mvp.whatsnew;

import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;

public class WhatsNewPresenter extends BasePresenterImpl<WhatsNewContract.ViewMethods> implements WhatsNewContract
        .PresenterMethods {

    @Override
    public void register(WhatsNewContract.ViewMethods view) {
        super.register(view);
        // Registering counts as showing the first page, so position 0 is tracked as page 1.
        trackPagerPage(0);
    }

    @Override
    public void trackPagerPage(int position) {
        // tracked page numbers start at 1
        position++;
        TrackEvent.postPage(TrackEvent.pageEvent("PAGE_WHATS_NEW").add("PAGE", position).add("TYPE", "COMMENTING"));
    }


    @Override
    public void nextClicked() {
        if (getView() != null) {
            TrackEvent.event("BUTTON_WHATS_NEW_NEXT").post();
            getView().showNextPage();
        }
    }

    @Override
    public void closeClick(boolean fromTopRight) {
        if (getView() != null) {
            getView().showFeed();
            // A close from the top-right control is tracked as a skip; any other close is tracked
            // as a close.
            String buttonName = fromTopRight ? "BUTTON_WHATS_NEW_SKIP" : "BUTTON_WHATS_NEW_CLOSE";
            TrackEvent.event(buttonName).post();
        }
    }
}
