/*
 * Pairs the report screen's view and presenter: the view supplies localized strings and closes
 * itself, while the presenter first receives the comment id, then the tapped cause label.
 */
package com.solrilia.kitchenstories.mvp.comments.report;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

public interface ReportCommentContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {
        String getStringFromResource(@StringRes int id);
        void closeScreen();
    }

    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {
        void setPresenterData(String commentId);
        void onReportButtonClicked(String cause);
    }
}
