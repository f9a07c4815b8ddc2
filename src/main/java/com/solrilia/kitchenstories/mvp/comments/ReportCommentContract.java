/*
 * Declares both sides of reporting a comment: the view supplies strings and closes itself, while
 * the presenter takes the comment id and the chosen reason text.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

/**
 * MVP Contract for the report comment action
 *
 *
 */

public interface ReportCommentContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {
        String getStringFromResource(int resource);
        void closeScreen();
    }

    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {
        void onReportButtonClicked(String report);
        void setPresenterData(String commentId);
    }

}
