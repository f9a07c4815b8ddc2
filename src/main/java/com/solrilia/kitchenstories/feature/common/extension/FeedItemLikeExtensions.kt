package com.solrilia.kitchenstories.feature.common.extension

import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openLogin
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

/**
 * Like state of a feed item in the lists that keep their likes in the user's content repository.
 */
fun FeedItem.isLiked(userContentRepository: UserContentRepositoryApi) = userContentRepository.isLikedById(id)

/**
 * Returns 1 when the item is now liked, 0 when unliked and 10 when nothing changed: a guest is sent
 * to login instead.
 */
fun FeedItem.toggleLike(
    navigator: NavigatorMethods,
    userContentRepository: UserContentRepositoryApi,
    isLoggedIn: Boolean,
    openFrom: String
): Int {
    if (!isLoggedIn) {
        navigator.openLogin(RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_LIKE, PropertyValue.LIKE)
        return 10
    }
    val action = if (isLiked(userContentRepository)) {
        userContentRepository.removeLike(this)
        0
    } else {
        userContentRepository.saveLike(this)
        1
    }
    TrackEventLegacy.event("LIKE_RECIPE_BUTTON").add("OPEN_FROM", openFrom).addFeedItem(this)
        .add("ACTION", if (action == 1) "ADD_FAVORITE" else "REMOVE_FAVORITE").post()
    return action
}
