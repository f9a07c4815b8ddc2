/*
 * Builds the feed model for a voting module and chooses its displayed title. At position 0 create
 * uses a time-of-day greeting, with the user's name in it when that name is non-empty. At any
 * other position it uses the poll's own title, or a default string when that title is empty. The
 * chosen title becomes the base title and, with voting, decides equality.
 */
package com.solrilia.kitchenstories.feature.feed.presentation

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleVoting
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser

class PollModuleUiModel(private val overriddenTitle: String, val voting: FeedModuleVoting) :
    FeedModuleUiModel(overriddenTitle) {

    companion object {
        fun create(
            voting: FeedModuleVoting,
            user: PrivateUser?,
            currentDayTime: UtilityRepositoryApi.DayTime,
            position: Int,
            resourceProvider: ResourceProviderApi
        ): PollModuleUiModel {
            // Example: position 0, no user, AFTERNOON gives feed_poll_title_afternoon. Position 3
            // with an empty voting title gives feed_poll_title_default.
            val title = if (position == 0) {
                // A null user and a null name both fall back to the unnamed greetings.
                val userName = user?.name.orEmpty()
                if (userName.isEmpty()) {
                    // Both when expressions list every DayTime value without an else, so a new
                    // value needs a branch in each.
                    when (currentDayTime) {
                        UtilityRepositoryApi.DayTime.MORNING -> resourceProvider.getString(R.string.feed_poll_title_morning)
                        UtilityRepositoryApi.DayTime.AFTERNOON -> resourceProvider.getString(R.string.feed_poll_title_afternoon)
                        UtilityRepositoryApi.DayTime.EVENING -> resourceProvider.getString(R.string.feed_poll_title_evening)
                    }
                } else {
                    when (currentDayTime) {
                        UtilityRepositoryApi.DayTime.MORNING -> resourceProvider.getString(
                            R.string.feed_poll_title_morning_with_name,
                            userName
                        )
                        UtilityRepositoryApi.DayTime.AFTERNOON -> resourceProvider.getString(
                            R.string.feed_poll_title_afternoon_with_name,
                            userName
                        )
                        UtilityRepositoryApi.DayTime.EVENING -> resourceProvider.getString(
                            R.string.feed_poll_title_evening_with_name,
                            userName
                        )
                    }
                }
            } else {
                // Away from position 0, the user and the time of day play no part.
                if (voting.title.isEmpty()) {
                    resourceProvider.getString(R.string.feed_poll_title_default)
                } else {
                    voting.title
                }
            }
            return PollModuleUiModel(title, voting)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollModuleUiModel) return false

        // The same voting at different positions can get different titles and then compares
        // unequal.
        if (overriddenTitle != other.overriddenTitle) return false
        if (voting != other.voting) return false

        return true
    }

    override fun hashCode(): Int {
        var result = overriddenTitle.hashCode()
        result = 31 * result + voting.hashCode()
        return result
    }

    override fun toString(): String {
        return "PollModuleUiModel(overriddenTitle=$overriddenTitle, voting=$voting)"
    }
}
