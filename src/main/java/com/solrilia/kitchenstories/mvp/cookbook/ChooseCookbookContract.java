/*
 * Declares the two sides that the cookbook picker's activity, sheet and presenter talk through.
 * The presenter holds the feed item, the type and the cookbook list. The view shows the list,
 * loading, error and success states and the progress dialog.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface ChooseCookbookContract {

    /**
     * A source-only marker on int type parameters; the code uses 1 for saving and 2 for moving.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SaveToCookbookType {
    }

    interface Presenter {
        /**
         * The activity calls this with itself on every resume, and calls onPause on every pause.
         */
        void onResume(ChooseCookbookView pView);

        void onPause();

        BaseFeedItem getFeedItem();

        /**
         * The sheet layout accepts only 1 or 2 here and throws on any other value.
         */
        int getType();

        List<Cookbook> getCookbooks();

        void loadCookbooks();

        void onCookbookSelected(Cookbook pCookbook);

        void onAddCookbookClicked();

        void trackPage();

        void trackAbort();
    }

    interface ChooseCookbookView {
        void showCookbooks();

        void showSuccess(int pType, String pRecipeName, String pCookbookName);

        void showError(ErrorEvent pEvent);

        void showLoadingIndicator();

        void dismissBottomSheet();

        void showProgressDialog(int pTitle);

        void dismissProgressDialog();

        String getStringResource(int id);

        void openAddCookbookWithFeedItem(BaseFeedItem pFeedItem);
    }
}
