package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.repository.common.model.base.Tag
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

/**
 * Callbacks for the recipe detail content, under the names the recipe detail presenter implements
 * them. Apart from onStepHomeConnectButtonClicked, each member is the function to invoke rather than
 * the action itself; each is null unless the handler supplies it, and a holder then leaves its
 * control without an action.
 */
interface RecipeDetailContentClickHandler {

    /** The only member that acts directly instead of returning a handler. */
    fun onStepHomeConnectButtonClicked() {}

    val onRatingClick: (() -> Unit)? get() = null
    val onAddToShoppingListClick: (() -> Unit)? get() = null
    val onServingsDecrementClick: (() -> Unit)? get() = null
    val onServingsIncrementClick: (() -> Unit)? get() = null
    val onBottomCommentRetryLoadingClick: (() -> Unit)? get() = null
    val onRecommendationRetryLoadingClick: (() -> Unit)? get() = null
    val onLikeClick: (() -> Unit)? get() = null
    val onAuthorWebsiteClick: (() -> Unit)? get() = null
    val onHowToVideoClick: ((Video) -> Unit)? get() = null
    val onLastStepAddImageClick: (() -> Unit)? get() = null
    val onNavigateToCommentImage: ((Int) -> Unit)? get() = null
    val onNavigateToCommentGallery: (() -> Unit)? get() = null
    val onNavigateToComments: ((TrackPropertyValue, TrackPropertyValue) -> Unit)? get() = null
    val onTopCommentGalleryCameraClick: ((Int) -> Unit)? get() = null
    val onTagClick: ((Tag) -> Unit)? get() = null
    val onGoToGetir: (() -> Unit)? get() = null
    val onAuthorProfileClick: (() -> Unit)? get() = null
    val onSaveClick: (() -> Unit)? get() = null
    val onTopVideoClick: (() -> Unit)? get() = null
    val onStepVideoClick: ((Video) -> Unit)? get() = null
    val onStepBubbleClick: ((Step) -> Unit)? get() = null
    val onStepTimerClick: ((Int) -> Unit)? get() = null
}
