/*
 * Turns a tapped report cause into an abuse report. The activity first hands over the comment id,
 * then passes the clicked button's label, which is matched against localized strings to get a
 * cause key. The key, comment id and installation id go to the service, a REPORT_COMMENT event
 * records the key, and the view is told to close.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.report

import com.solrilia.kitchenstories.feature.comment.R
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.TrackingApi
import org.greenrobot.eventbus.EventBus

class ReportCommentPresenter(
    private val ultronService: UltronService,
    private val preferences: KitchenPreferencesApi,
    override val eventBus: EventBus,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi,
) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * Stays null until setPresenterData runs, and is passed to reportAbuse unchanged either way.
     */
    private var commentId: String? = null

    override fun setPresenterData(commentId: String) {
        this.commentId = commentId
    }

    override fun onReportButtonClicked(causeText: String) {
        val reportCause = getReportCauseByText(causeText)
        ultronService.reportAbuse(commentId, preferences.installationId, reportCause)
        TrackEventLegacy
            .event("REPORT_COMMENT")
            .add("REPORT_TYPE", reportCause)
            .post()
        view?.closeScreen()
    }

    // maps the clicked button's label to the cause key sent to the API
    private fun getReportCauseByText(causeText: String): String {
        // Each label is compared with the view's resource string for a cause. If the view is gone,
        // every branch is null and cannot equal the non-null label, so the result is "other", the
        // same as for any label that matches no cause.
        return when (causeText) {
            view?.getStringFromResource(R.string.report_comment_cause_porn) -> "porn"
            view?.getStringFromResource(R.string.report_comment_cause_attack) -> "attacks"
            view?.getStringFromResource(R.string.report_comment_cause_violence) -> "violence"
            view?.getStringFromResource(R.string.report_comment_cause_hate) -> "hateful-speech"
            view?.getStringFromResource(R.string.report_comment_cause_selfharm) -> "self-harm"
            view?.getStringFromResource(R.string.report_comment_cause_spam) -> "spam"
            else -> "other"
        }
    }

}
