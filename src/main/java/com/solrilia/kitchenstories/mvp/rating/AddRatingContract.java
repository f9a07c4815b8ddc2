/*
 * Declares both sides of the add-rating screen. The view is told when to show its content in a
 * given mode, reveal the submit button or hide the subline. The presenter takes the item, loads
 * and uploads its rating, and also serves the rating widget.
 */
package com.solrilia.kitchenstories.mvp.rating;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.ui.widget.rating.SetRatingWidgetPresenter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public interface AddRatingContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {

        void init(int mode);

        void enableSubmitButton();

        void hideSubText();
    }

    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods>, SetRatingWidgetPresenter {

        void uploadFeedItemRating();

        void init();

        void setPresenterData(final BaseFeedItem feedItem);

    }
}
