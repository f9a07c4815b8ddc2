package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openFeedItemDetail
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

/**
 * Presenter for recommended recipes and articles.
 *
 * @property itemLikeUseCase Use case to toggle likes on feed items.
 * @property contentRepository Repository that gives access to content.
 * @property resourceProvider Provides resources and strings.
 * @property navigator Navigator that is used for navigation.
 * @property tracking Tracking API to send events.
 */

class RecommendationPresenter(
    private val itemLikeUseCase: ItemLikeUseCaseMethods,
    private val contentRepository: ContentRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<RecommendationViewMethods>(),
    RecommendationPresenterMethods {

    // Flag to indicate whether user has scrolled to recommendations.
    private var isRecommendationsTracked = false

    // The feed item whose recommendations are loaded.
    override var feedItem: FeedItem? = null

    // The recommendations.
    override var recommendations: List<FeedItemTileViewModel>? = null

    // Used as cache for the loaded recommendations.
    private var loadRecommendationsSingle: Single<List<FeedItem>>? = null

    // Loading failed flag for the recommendations.
    override var loadingRecommendationsFailed = false

    // View Model Interactions.
    private val onTileClicked = this::onRecommendationTileClicked
    private val onAuthorClicked = this::onRecommendationAuthorClicked
    private val onLikeClicked = this::onRecommendationLikeClicked

    /**
     * Does nothing once recommendations exist; a previous failure is cleared and the view
     * refreshed before retrying.
     */
    override fun loadRecommendations() {
        if (recommendations == null) {
            if (loadingRecommendationsFailed) {
                loadingRecommendationsFailed = false
                view?.updateRecommendations()
            }

            // Without a feedItem no request is built. cache() lets a resubscribe after restore
            // replay the result without a second request.
            feedItem?.run {
                loadRecommendationsSingle = when (this) {
                    is Recipe -> contentRepository.getFeedPage(id).filter { it !is ListResource.Loading }.firstOrError()
                        .map { (it as? ListResource.Error)?.let { error -> throw error.error } ?: it.data.orEmpty() }
                    is Article -> contentRepository.getFeedItems(id)
                    else -> null
                }?.cache()
            }

            subscribeToLoadRecommendationsSingle()
        }
    }

    /**
     * Runs only while a load is pending, because the Single is set to null once it succeeds or
     * fails.
     */
    fun subscribeToLoadRecommendationsSingle() {
        loadRecommendationsSingle?.run { disposables.add(subscribeBy(onError = ::onRecommendationsLoadedFailed, onSuccess = ::onRecommendationsLoaded)) }
    }

    /**
     * Called after recommendations are successfully loaded.
     */

    fun onRecommendationsLoaded(recommendations: List<FeedItem>) {
        // Dropping the cached Single keeps onViewRegistered from delivering the same
        // result again.
        loadRecommendationsSingle = null
        loadingRecommendationsFailed = false
        this.recommendations = recommendations.toViewModelList()
        view?.updateRecommendations()
    }

    /**
     * Called after recommendations fail to load.
     */

    fun onRecommendationsLoadedFailed(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        loadRecommendationsSingle = null
        // The flag stays true with recommendations still null, so the next loadRecommendations
        // call retries.
        loadingRecommendationsFailed = true
        view?.updateRecommendations()
    }

    /**
     * Called to indicate that the user has scrolled down to where recommendations are visible.
     */

    override fun onReachedRecommendations() {
        // Sends the event at most once per presenter; the flag is set even without a feedItem, so
        // later calls send nothing.
        if (!isRecommendationsTracked) {
            feedItem?.apply { tracking.track(TrackEvent.reachRecommendationNotification(this)) }
            isRecommendationsTracked = true
        }
    }

    /**
     * Reattaches a still-pending recommendation load when a view registers.
     */
    override fun onViewRegistered() {
        subscribeToLoadRecommendationsSingle()
        super.onViewRegistered()
    }

    /**
     * Every tile shares the presenter's stored callbacks and like use case.
     */
    fun List<FeedItem>.toViewModelList(): List<FeedItemTileViewModel> {
        return map {
            FeedItemTileViewModel(
                item = it,
                itemLikeUseCase = itemLikeUseCase,
                resourceProvider = resourceProvider,
                onTileClicked = onTileClicked,
                onAuthorClicked = onAuthorClicked,
                onToggleLike = onLikeClicked
            )
        }
    }

    fun onRecommendationTileClicked(feedItem: FeedItem) {
        navigator.openFeedItemDetail(feedItem, PropertyValue.DETAIL)
        // Tracks with an empty id when no feedItem is set. Any item that is not a Recipe,
        // including none, is tracked as an article.
        val recipeId = this.feedItem?.contentId ?: ""
        tracking.track(TrackEvent.recommendationClickNotification(recipeId, feedItem.contentId, if (this.feedItem is Recipe) PropertyValue.RECIPE else PropertyValue.ARTICLE))
    }

    fun onRecommendationAuthorClicked(feedItem: FeedItem) {
        navigator.navigate(
            "profile/public",
            mapOf(
                "EXTRA_PUBLIC_USER" to feedItem.author,
                "extra_open_from" to PropertyValue.RECIPE_TILE
            )
        )
    }

    fun onRecommendationLikeClicked(feedItem: FeedItem): ToggleLikeResult {
        // Anything but an Article, including no feedItem, counts as a recipe detail.
        return itemLikeUseCase.toggleLike(feedItem, if (this.feedItem is Article) PropertyValue.ARTICLE_DETAIL else PropertyValue.RECIPE_DETAIL)
    }
}
