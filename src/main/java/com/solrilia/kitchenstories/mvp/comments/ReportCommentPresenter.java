/*
 * Presentation logic for reporting one comment. setPresenterData stores the comment. A click on
 * the report button maps the chosen reason text to a fixed cause key, sends the abuse report with
 * the installation id, posts a tracking event and closes the screen. If no view is attached, the
 * click does nothing.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import javax.inject.Inject;

/**
 * Implements the presentation logic for the report comment screen.
 */
public class ReportCommentPresenter extends BasePresenterImpl<ReportCommentContract.ViewMethods>
	implements ReportCommentContract.PresenterMethods {

	@Inject
	KitchenPreferences mPreferences;

	/**
	 * Holds whatever setPresenterData received, and is passed unchanged to reportAbuse; it stays
	 * null if setPresenterData was never called.
	 */
	private String mComment;

	@Inject
	UltronService mUltronService;

	@Override
	public void setPresenterData(String comment) {
		this.mComment = comment;
	}

	@Override
	public void onReportButtonClicked(String reason) {
		if (getView() != null) {
			final String cause = getReportCauseByText(reason);

			// Order: send the report, then track it with the same cause key, then close the
			// screen.
			mUltronService.reportAbuse(mComment, mPreferences.getInstallationId(), cause);

			TrackEvent.event("REPORT_COMMENT").add("REPORT_TYPE", cause).post();
			getView().closeScreen();
		}
	}

	/**
	 * Compares the text with each localized cause string in turn, and the first match wins.
	 * Example: text equal to the report_comment_cause_spam string returns "spam". With no view or
	 * no match, the result is "other".
	 */
	public String getReportCauseByText(String selectedText) {
		if (getView() == null) {
			return "other";
		}
		if (FieldHelper.equals(selectedText, getView().getStringFromResource(R.string.report_comment_cause_porn))) {
			return "porn";
		}
		if (FieldHelper.equals(selectedText, getView().getStringFromResource(R.string.report_comment_cause_attack))) {
			return "attacks";
		}
		if (FieldHelper.equals(selectedText, getView().getStringFromResource(R.string.report_comment_cause_violence))) {
			return "violence";
		}
		if (FieldHelper.equals(selectedText, getView().getStringFromResource(R.string.report_comment_cause_hate))) {
			return "hateful-speech";
		}
		if (FieldHelper.equals(selectedText, getView().getStringFromResource(R.string.report_comment_cause_selfharm))) {
			return "self-harm";
		}
		if (FieldHelper.equals(selectedText, getView().getStringFromResource(R.string.report_comment_cause_spam))) {
			return "spam";
		}
		return "other";
	}

}
