/*
 * Drives the recipe feed screen. It subscribes to feed modules on start, turns each successful
 * emission into UI models, pushes them to the view, and routes clicks to navigation and tracking.
 * Each Success emission starts a native-ad load and, for logged-in users, a liked-items
 * subscription. Every ad or like update rebuilds the list through submitFeedModules, which reads
 * the latest adContainerResource and likeStateResource fields. A liked-items module is placed
 * before the last three modules, ad models without a container are dropped, and per-position
 * scroll offsets are kept in positionValues, while video and poll work goes to the injected
 * presenters registered in init.
 */
package com.solrilia.kitchenstories.feature.feed.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openFeedItemDetail
import com.solrilia.kitchenstories.feature.common.navigation.openPublicProfile
import com.solrilia.kitchenstories.feature.common.navigation.openVideo
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingErrorKt
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel
import com.solrilia.kitchenstories.feature.feed.navigation.navigateToCategories
import com.solrilia.kitchenstories.feature.feed.navigation.navigateToFeaturedSearch
import com.solrilia.kitchenstories.feature.feed.navigation.navigateToPersonalisation
import com.solrilia.kitchenstories.feature.feed.navigation.navigateToSubFeedAutomated
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenterMethods
import com.solrilia.kitchenstories.feature.feed.presentation.youtube.CustomYoutubePlayerListener
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAd
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorCarousel
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleOutgoingLink
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleSurveyBanner
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleVoting
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleYoutubePlayer
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.PersonalisationTrackEvent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Poll interaction methods are forwarded to pollResultPresenter by Kotlin class delegation, while
 * the video auto-play methods below are forwarded by hand to videoAutoPlayPresenter.
 */
class FeedPresenter(
    private val videoAutoPlayPresenter: VideoAutoPlayPresenterMethods,
    private val pollResultPresenter: PollResultPresenterMethods,
    private val itemLikeUseCase: ItemLikeUseCaseMethods,
    private val feedRepository: FeedRepositoryApi,
    private val userRepository: UserRepositoryApi,
    private val utilityRepository: UtilityRepositoryApi,
    private val userLikeRepository: UserLikeRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val preferences: KitchenPreferencesApi,
    private val navigator: NavigatorMethods,
    private val feedAdManager: FeedAdManager,
    private val feedTrackingHelper: FeedTrackingHelper,
    private val firebaseFeedTrackingHelper: FirebaseFeedTrackingHelper,
    override val tracking: TrackingApi
) :
    BaseComposablePresenter<ViewMethods>(),
    VideoAutoPlayPresenterInteractionMethods,
    PollResultPresenterInteractionMethods by pollResultPresenter,
    PresenterMethods,
    TrackablePage {

    /**
     * Saved scroll offset per list position, read back by toScrollPosition. It is padded with
     * zeros up to the UI model count and never shrunk, so offsets saved for earlier positions
     * survive a rebuild.
     */
    private val positionValues = mutableListOf<Int>()
    /**
     * Set only by updateFriendsReferralEligibility and checked on the next ON_START, which opens
     * the referral route and resets the flag.
     */
    private var showFriendsReferral = false
    /**
     * The last list sent to the view. onItemSelected looks positions up here, so it must match
     * what the view shows.
     */
    private var uiModels = listOf<FeedModuleUiModel>()
    /**
     * Handle to the current liked-items subscription, disposed before each new one so repeated
     * feed emissions do not stack listeners.
     */
    private var likeSubscription: Disposable? = null

    /**
     * Latest liked-items state. Until it becomes Success, no liked-items module is inserted.
     */
    private var likeStateResource: ListResource<out FeedItem> = ListResource.Loading()
    /**
     * Latest native-ad result handed to buildUiModels. It starts as Loading until the ad flow
     * emits.
     */
    private var adContainerResource: Resource<NativeAdContainer?> = Resource.Loading()

    /**
     * Auto-play is initialised with the FEED property before both helpers are registered as
     * delegates of this composable presenter.
     */
    init {
        videoAutoPlayPresenter.initialize(PropertyValue.FEED)
        registerDelegates(videoAutoPlayPresenter, pollResultPresenter)
    }

    /**
     * Each ON_START adds a fresh feed subscription to disposables and tracks a screen view. It
     * also opens the friends-referral route if an earlier content-item click made the user
     * eligible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        feedRepository.getFeedModules().subscribeBy(
            onNext = ::onFeedUpdated,
            onError = { Timber.e(it, "error with feed subscription") }
        ).addTo(disposables)

        feedTrackingHelper.trackScreenView()

        if (showFriendsReferral) {
            // Eligibility is recomputed with false first, which always clears the flag, so the
            // referral opens once. The 500 ms delay runs in lifecycleScope, so the navigation is
            // dropped if that scope ends first.
            updateFriendsReferralEligibility(false)
            lifecycleScope.launch {
                delay(500)
                navigator.navigate("common/friendsreferral")
            }
        }
    }

    /**
     * Builds the page event from preference values. getLocale() must be non-null here, because the
     * !! throws otherwise.
     */
    override suspend fun getTrackEvent(): TrackEvent {
        return TrackEvent.recipesPage(
            preferences.isFirstStartWithinTwoDays(),
            preferences.getLocale()!!
        )
    }

    override fun getPollUiModel() = pollResultPresenter.getPollUiModel()

    /**
     * Drops cached ads and removes ad models from uiModels without pushing the shortened list to
     * the view. The next submitFeedModules builds ad models again from adContainerResource.
     */
    override fun onRefresh() {
        feedAdManager.clearAds()
        // Remove the ad modules from the current list
        uiModels = uiModels.filterNot { it is AdModuleUiModel }
    }

    /**
     * Opens the detail page for recipe and article items and a featured search for featured-search
     * items; other item kinds navigate nowhere. Every kind is then tracked, and the referral check
     * runs with isFromCard true.
     */
    override fun onContentItemTracked(contentItem: FeedModuleContentItem, moduleIndex: Int, itemIndex: Int) {
        when (contentItem) {
            is FeedModuleRecipeItem -> {
                navigator.openFeedItemDetail(contentItem.recipe, PropertyValue.FEED)
            }
            is FeedModuleArticleItem -> {
                navigator.openFeedItemDetail(contentItem.article, PropertyValue.FEED)
            }
            is FeedModuleFeaturedSearchItem -> {
                navigateToFeaturedSearch(
                    navigator,
                    contentItem.featuredSearch.title,
                    contentItem.featuredSearch.search,
                    PropertyValue.CATEGORY
                )
            }
        }
        feedTrackingHelper.trackContentItemClick(contentItem, moduleIndex, itemIndex)

        updateFriendsReferralEligibility(true)
    }

    override fun onAuthorClicked(authorItem: FeedModuleAuthorItem, moduleIndex: Int, itemIndex: Int) {
        // Navigation happens before the click is tracked with its module and item indexes.
        navigator.openPublicProfile(
            authorItem.author,
            PropertyValue.AUTHOR_CAROUSEL
        )
        feedTrackingHelper.trackAuthorClick(authorItem, moduleIndex, itemIndex)
    }

    /**
     * The third argument tells the video screen whether the auto-play presenter already holds an
     * ExoPlayer for this video.
     */
    override fun onVideoClicked(video: Video) {
        navigator.openVideo(video, PropertyValue.FEED, getPlayer(video) != null)
    }

    /**
     * When the player module has no recipe, nothing happens, not even tracking.
     */
    override fun onPlayerClicked(player: FeedModulePlayer, moduleIndex: Int) {
        player.recipe?.let {
            navigator.openFeedItemDetail(it, PropertyValue.FEED)
            feedTrackingHelper.trackPlayerClick(player, moduleIndex)
        }
    }

    override fun onOutgoingLinkClicked(outgoingLink: FeedModuleOutgoingLink, moduleIndex: Int) {
        // The link is opened as given, then tracked with its module index.
        navigator.openLink(outgoingLink.link)
        feedTrackingHelper.trackOutgoingLinkClick(outgoingLink, moduleIndex)
    }

    override fun openRegistration() {
        pollResultPresenter.openRegistration()
    }

    override fun onModuleShown(modulePosition: Int) {
        feedTrackingHelper.trackModuleImpression(modulePosition)
    }

    /**
     * Loading more opens personalisation and tracks a recommendations request instead of fetching
     * another page.
     */
    override fun onLoadMore() {
        navigateToPersonalisation(navigator)
        tracking.track(PersonalisationTrackEvent.INSTANCE.onboardingRequestedRecommendations())
    }

    /**
     * Out-of-range indexes yield 0, including every index before positionValues is first padded.
     */
    override fun toScrollPosition(moduleIndex: Int): Int {
        return if (moduleIndex in positionValues.indices) {
            positionValues[moduleIndex]
        } else {
            0
        }
    }

    /**
     * Capacity is ensured lazily if no list was submitted yet. The offset is stored under
     * adapterPosition only when that index is valid, while tracking always runs. Example: with 6
     * models, updateScroll(4, 120, 2) stores 120 at index 4.
     */
    override fun updateScroll(adapterPosition: Int, scrollPosition: Int, moduleIndex: Int) {
        if (positionValues.isEmpty()) ensurePositionCapacity(uiModels.size)
        if (FieldHelper.isValidIndex(positionValues, adapterPosition)) {
            positionValues[adapterPosition] = scrollPosition
        }
        feedTrackingHelper.trackScroll(adapterPosition, moduleIndex)
    }

    override fun isItemLiked(feedItem: FeedItem): Boolean {
        return itemLikeUseCase.isLiked(feedItem)
    }

    override fun toggleLike(feedItem: FeedItem): ToggleLikeResult {
        return itemLikeUseCase.toggleLike(feedItem, Page.PAGE_RECIPES)
    }

    /**
     * Positions outside uiModels give null and match no branch. The position is still reported to
     * both trackers.
     */
    override fun onItemSelected(position: Int) {
        val uiModel = uiModels.getOrNull(position)

        when {
            // Branch order matters here. An automated module with a search opens the sub-feed,
            // while the profile branch below needs both a null search and empty content.
            uiModel is AutomatedModuleUiModel && uiModel.automated.search != null -> {
                navigateToSubFeedAutomated(
                    navigator,
                    uiModel.title,
                    uiModel.automated.search!!,
                    PropertyValue.AUTOMATED,
                    uiModel.automated.tabs
                )
            }

            uiModel is CategoriesModuleUiModel -> {
                navigateToCategories(navigator)
            }

            // An automated module with neither a search nor content opens the profile screen with
            // a preselected tab argument.
            uiModel is AutomatedModuleUiModel && uiModel.automated.search == null && uiModel.automated.content.isEmpty() -> {
                navigator.navigateWithArguments(
                    "main",
                    "profile/main",
                    mapOf(
                        "EXTRA_PROFILE_PRESELECTED_TAB" to 2
                    )
                )
            }
        }

        feedTrackingHelper.trackFeedPosition(position)
        firebaseFeedTrackingHelper.trackItemPosition(position)
    }

    /**
     * Only articles and recipes yield an author; other items, or a null author, do nothing. A
     * recipe item opens profile/public with its author and the RECIPE_TILE source.
     */
    override fun onContentItemClicked(contentItem: FeedModuleContentItem) {
        val user = when (contentItem) {
            is FeedModuleArticleItem -> contentItem.article.author
            is FeedModuleRecipeItem -> contentItem.recipe.author
            else -> null
        }

        user?.let {
            navigator.navigate(
                "profile/public", mapOf(
                    "EXTRA_PUBLIC_USER" to user,
                    "extra_open_from" to PropertyValue.RECIPE_TILE
                )
            )
        }
    }

    override fun pauseAll() {
        videoAutoPlayPresenter.pauseAll()
    }

    override fun onResume() {
        // Each resume asks the repository to refresh. New data arrives through the subscription
        // made on ON_START.
        feedRepository.refreshFeed()
    }

    override fun playVideo(video: Video, showProductPlacementOverlay: () -> Unit) {
        videoAutoPlayPresenter.playVideo(video, showProductPlacementOverlay)
    }

    /**
     * The view is added as a process-lifecycle observer on every call. The IFrame options enable
     * player controls and set an origin.
     */
    override fun onYoutubeVideoPlayed(
        feedModuleYoutube: FeedModuleYoutubePlayer,
        moduleIndex: Int,
        youtubePlayerView: YouTubePlayerView,
        restoredState: Boolean
    ) {
        // Add observer so that youtube player can correctly handle lifecycle events
        ProcessLifecycleOwner.get().lifecycle.addObserver(youtubePlayerView)
        val options = IFramePlayerOptions.Builder()
            .controls(1)
            .origin("https://app.example")
            .build()

        val playerListener = CustomYoutubePlayerListener(
            feedModuleYoutube.remoteId,
            feedTrackingHelper,
            moduleIndex
        )
        // A restored view is not initialised again. The listener reports playback to tracking
        // under the module's remote id and index.
        if (!restoredState) {
            youtubePlayerView.initialize(playerListener, options)
        }
    }

    override fun pauseVideo(video: Video, onPlayerReady: () -> Unit) {
        videoAutoPlayPresenter.pauseVideo(video, onPlayerReady)
    }

    override fun getPlayer(video: Video): SimpleExoPlayer? {
        return videoAutoPlayPresenter.getPlayer(video)
    }

    override fun setVideoMuted(video: Video, isMuted: Boolean) {
        videoAutoPlayPresenter.setVideoMuted(video, isMuted)
    }

    override fun preloadVideo(video: Video, onPlayerTerminalError: () -> Unit) {
        videoAutoPlayPresenter.preloadVideo(video, onPlayerTerminalError)
    }

    override fun releaseVideo(video: Video) {
        videoAutoPlayPresenter.releaseVideo(video)
    }

    override fun onVideoVisible(video: Video) {
        videoAutoPlayPresenter.onVideoVisible(video)
    }

    override fun onVideoHidden(video: Video) {
        videoAutoPlayPresenter.onVideoHidden(video)
    }

    override fun getUserInformation(feedItem: FeedItem): UserInformationViewModel {
        // Wraps the item's author with the resource provider for the user info row.
        return UserInformationViewModel(resourceProvider, feedItem.author)
    }

    override fun getItemPosition(item: FeedItem): Int {
        // Returns the like count plus one when the current user likes the item. Example: 12 likes
        // and liked gives 13.
        return item.likeCount + (if (isItemLiked(item)) 1 else 0)
    }

    /**
     * Success starts ad loading and, for logged-in users, the like subscription; each calls
     * submitFeedModules on every emission. Success data must be non-null, since the !! throws.
     * Loading hides the loading indicator, and Error maps to a page-loading error.
     */
    private fun onFeedUpdated(feedResource: ListResource<out FeedModule>) {
        when (feedResource) {
            is ListResource.Success -> {
                feedAdManager.loadNativeAds(feedResource.data)
                    .onEach { adResource ->
                        adContainerResource = adResource
                        // Every ad emission resubmits the same feed data with the new ad state.
                        submitFeedModules(feedResource.data!!)
                    }
                    .launchIn(lifecycleScope)

                if (userRepository.isLoggedIn()) {
                    // The previous like subscription is disposed so only the latest feed's data
                    // drives rebuilds.
                    likeSubscription?.dispose()
                    likeSubscription = userLikeRepository.getLikedItems().pageData.subscribe { likeState ->
                        likeStateResource = likeState
                        submitFeedModules(feedResource.data!!)
                    }.addTo(disposables)
                }
            }
            is ListResource.Loading -> {
                view?.hideLoading()
            }
            is ListResource.Error -> {
                view?.showError(PageLoadingErrorKt.toPageLoadingError(feedResource.error, true))
            }
        }
    }

    /**
     * Inserts the liked-items module, maps modules to UI models with the current ad state, and
     * drops ad models without a container. It then tracks, shows and pads the position list.
     */
    private fun submitFeedModules(modules: List<FeedModule>) {
        val modulesWithAutomated = insertAutomatedModule(modules)
        val feedModules = buildUiModels(modulesWithAutomated, adContainerResource)
        val filteredModules = feedModules.filter { it !is AdModuleUiModel || it.adContainer != null }
        uiModels = filteredModules

        feedTrackingHelper.trackVisibleModules(uiModels)
        firebaseFeedTrackingHelper.trackVisibleModules(uiModels)
        view?.showModules(uiModels)

        // This grows positionValues to the list size, keeping the offsets already saved.
        ensurePositionCapacity(uiModels.size)
    }

    /**
     * Adds a liked-items module only when likes have loaded and the feed has at least three
     * modules, so size - 3 is a valid index. Example: with 7 modules, it is inserted at index 4,
     * leaving the last three after it.
     */
    private fun insertAutomatedModule(modules: List<FeedModule>): List<FeedModule> {
        val collectionModule = likeStateResource
        val updatedList = modules.toMutableList()
        if (collectionModule is ListResource.Success && (updatedList.size >= 3)) {
            // Only Recipe and Article likes become items, and other FeedItem kinds are dropped.
            // The slice keeps at most the first five, indexes 0 to 4.
            val collectionContent = collectionModule.data!!.mapNotNull {
                when (it) {
                    is Recipe -> FeedModuleRecipeItem(it.title, recipe = it)
                    is Article -> FeedModuleArticleItem(it.title, it.subtitle, it)
                    else -> null
                }
            }

            val maxContent = if (collectionContent.size >= 5) collectionContent.slice(0..4) else collectionContent

            if (maxContent.isNotEmpty()) {
                // Insert the automated module before the last three modules
                updatedList.add(
                    updatedList.size - 3,
                    FeedModuleAutomated(
                        title = resourceProvider.getString(R.string.feed_module_latest_likes),
                        content = maxContent
                    )
                )
            }
        }
        return updatedList
    }

    private fun buildUiModels(
        modules: List<FeedModule>,
        adContainerResource: Resource<NativeAdContainer?>
    ): List<FeedModuleUiModel> {
        // The module index matters: TopModuleUiModel can only come from index 0, and the index is
        // also passed to PollModuleUiModel.
        return modules.mapIndexed { moduleIndex, feedModule ->
            when (feedModule) {
                is FeedModulePlayer -> PlayerModuleUiModel(feedModule)
                is FeedModuleCollection -> {
                    when {
                        // Only a first collection holding exactly one article item becomes the top
                        // module. Because all() is true on empty content, an empty collection
                        // becomes a categories row.
                        moduleIndex == 0 && feedModule.content.size == 1 && feedModule.content.first() is FeedModuleArticleItem ->
                            TopModuleUiModel(feedModule.content.first() as FeedModuleArticleItem)
                        feedModule.content.all { it is FeedModuleFeaturedSearchItem } ->
                            CategoriesModuleUiModel(
                                feedModule.title,
                                feedModule.content.filterIsInstance<FeedModuleFeaturedSearchItem>()
                            )
                        else -> CollectionModuleUiModel(feedModule)
                    }
                }
                is FeedModuleAutomated -> AutomatedModuleUiModel(feedModule)
                is FeedModuleAuthorCarousel -> AuthorCarouselModuleUiModel(feedModule)
                is FeedModuleVoting -> PollModuleUiModel.create(
                    feedModule,
                    userRepository.getCurrentUser(),
                    utilityRepository.getDayTime(),
                    moduleIndex,
                    resourceProvider
                )
                is FeedModuleSurveyBanner -> SurveyBannerModuleUiModel(feedModule)
                is FeedModuleOutgoingLink -> OutgoingLinkModuleUiModel(feedModule)
                is FeedModuleYoutubePlayer -> YoutubeModuleUiModel(feedModule)
                is FeedModuleAd -> AdModuleUiModel.fromResource(adContainerResource)
            }
        }
    }

    /**
     * Pads with zeros only and never removes entries.
     */
    private fun ensurePositionCapacity(capacity: Int) {
        while (positionValues.size < capacity) positionValues.add(0)
    }

    private fun updateFriendsReferralEligibility(isFromCard: Boolean) {
        // Eligible only after a content-card click, when the referral was not yet seen and the app
        // was visited on at least 3 days. Any call with false clears the flag.
        showFriendsReferral = isFromCard && !preferences.hasSeenFriendsReferral() && preferences.getDaysVisitedApp() >= 3
    }
}
