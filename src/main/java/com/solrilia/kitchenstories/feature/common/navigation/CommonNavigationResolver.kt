/*
 * Maps the common feature's route strings to navigation endpoints. The timer restart, step bubble
 * and feedback request screens open as dialog fragments, and the friends referral and survey
 * screens open as activities. The companion constants hold the exact strings that resolve matches
 * against.
 */
package com.solrilia.kitchenstories.feature.common.navigation

import com.solrilia.kitchenstories.feature.common.dialog.FeedbackRequestDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.StepBubbleDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.TimerRestartDialogFragment
import com.solrilia.kitchenstories.feature.common.ui.friendsreferral.FriendsReferralActivity
import com.solrilia.kitchenstories.feature.common.ui.survey.InAppSurveyActivity

class CommonNavigationResolver : NavigationResolver {
    companion object {
        const val DIALOG_TIMER = "common/timer/restart"
        const val DIALOG_STEP_BUBBLE = "common/step/bubble"
        const val ACTIVITY_FRIENDS_REFERRAL = "common/friendsreferral"
        const val ACTIVITY_FEEDBACK_REQUEST = "common/feedback"
        const val ACTIVITY_SURVEY = "common/survey"
    }

    /**
     * Matching uses exact string equality, and any other route yields null; for example,
     * resolve("common/survey") returns an activity endpoint for InAppSurveyActivity, while
     * resolve("common/surveys") returns null.
     */
    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        DIALOG_TIMER -> NavigationEndpointDialog(TimerRestartDialogFragment::class.java)
        DIALOG_STEP_BUBBLE -> NavigationEndpointDialog(StepBubbleDialogFragment::class.java)
        ACTIVITY_FRIENDS_REFERRAL -> NavigationEndpointActivity(FriendsReferralActivity::class.java)
        ACTIVITY_FEEDBACK_REQUEST -> NavigationEndpointDialog(FeedbackRequestDialogFragment::class.java)
        ACTIVITY_SURVEY -> NavigationEndpointActivity(InAppSurveyActivity::class.java)
        else -> null
    }
}
