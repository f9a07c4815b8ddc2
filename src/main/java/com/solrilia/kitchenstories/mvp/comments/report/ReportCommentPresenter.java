/*
 * Turns a tapped cause label into a fixed cause code. It then sends the report for the stored
 * comment and installation id, posts a tracking event and asks the view to close. setPresenterData
 * must run before any click, or the report carries a null comment.
 */
package com.solrilia.kitchenstories.mvp.comments.report;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;

import javax.inject.Inject;

public class ReportCommentPresenter extends BasePresenterImpl<ReportCommentContract.ViewMethods> implements ReportCommentContract.PresenterMethods {

    @Inject UltronService mUltronService;
    @Inject KitchenPreferences mPreferences;

    private String mComment;

    @Override public void setPresenterData(final String comment) {
        mComment = comment;
    }

    @Override public void onReportButtonClicked(final String s) {
        final ReportCommentContract.ViewMethods view = getView();
        // With no attached view, nothing is sent, tracked or closed, so a click that arrives after
        // detach is dropped.
        if (view != null) {
            final String reportCause = getReportCauseByText(s);

            mUltronService.reportAbuse(mComment, mPreferences.getInstallationId(), reportCause);
            TrackEvent.event("REPORT_COMMENT")
                .add("REPORT_TYPE", reportCause)
                .post();

            getView().closeScreen();
        }
    }

    /**
     * Compares the label with each localized cause string in turn and returns the code of the
     * first match. For example, text equal to the spam string yields "spam", and text matching
     * none of the six yields "other". Without a view the strings cannot be read, so the result is
     * also "other".
     */
    @NonNull
    public String getReportCauseByText(final String s) {

        if (getView() == null) {
            return "other";
        }

        if (FieldHelper.equals(s, getView().getStringFromResource(R.string.report_comment_cause_porn))) {
            return "porn";
        } else if (FieldHelper.equals(s, getView().getStringFromResource(R.string.report_comment_cause_attack))) {
            return "attacks";
        } else if(FieldHelper.equals(s, getView().getStringFromResource(R.string.report_comment_cause_violence))) {
            return "violence";
        } else if(FieldHelper.equals(s, getView().getStringFromResource(R.string.report_comment_cause_hate))) {
            return "hateful-speech";
        } else if(FieldHelper.equals(s, getView().getStringFromResource(R.string.report_comment_cause_selfharm))) {
            return "self-harm";
        } else if(FieldHelper.equals(s, getView().getStringFromResource(R.string.report_comment_cause_spam))) {
            return "spam";
        } else {
            return "other";
        }
    }
}
