/*
 * Runs a recipe detail screen: on each start it subscribes to the loader's recipe loading updates,
 * and every update with recipe data goes through updateRecipeState. That method seeds the like and
 * servings LiveData, starts comment, recommendation and ad loads for non-simplified recipes, binds
 * those sources to the view-model mapper and pushes the built items and toolbar state to the view.
 * Click handlers are function-typed properties that read the loader's current recipe, navigate
 * through the navigator and record tracking events, and several of them open the login screen when
 * the user is logged out. Shared mutable state includes servingsState (read by the shopping list
 * and cooking mode), cookbookId, the pending commentImage and one-shot scroll-tracking flags.
 * setPresenterData must run before the screen starts so that a recipe is loading and openFrom is
 * set for getTrackEvent; video playback calls are passed on to videoAutoPlayPresenter.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.model.Optional
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.common.model.Result
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openCookbookChooser
import com.solrilia.kitchenstories.feature.common.navigation.openFeedItemDetail
import com.solrilia.kitchenstories.feature.common.navigation.openLogin
import com.solrilia.kitchenstories.feature.common.navigation.openVideo
import com.solrilia.kitchenstories.feature.common.navigation.showStepBubble
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi
import com.solrilia.kitchenstories.feature.common.ui.detail.LastVisibleRecipeSections
import com.solrilia.kitchenstories.feature.common.ui.detail.adapter.RecipeDetailSectionType
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError
import com.solrilia.kitchenstories.repo.search.model.FilterOptionKt
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.base.Tag
import com.solrilia.kitchenstories.repository.common.model.base.containsServingsTag
import com.solrilia.kitchenstories.repository.common.model.comment.Comment
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensilKt
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.service.TimerRepositoryApi
import com.solrilia.kitchenstories.service.api.ShoppingListService
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent
import com.solrilia.kitchenstories.tracking.events.ShoppingListTrackEvent
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

/**
 * Acts as the screen's presenter, its video auto-play interaction target and its trackable page,
 * with all video calls forwarded to the injected auto-play presenter.
 */
internal class RecipeDetailPresenter(
    videoAutoPlayPresenter: VideoAutoPlayPresenterMethods,
    private val recipeDetailLoader: RecipeDetailLoaderApi,
    private val itemLikeUseCase: ItemLikeUseCaseMethods,
    private val recipeDetailViewModelMapper: RecipeDetailViewModelMapperApi,
    private val recipeDetailAdsManager: RecipeDetailAdsManager,
    private val contentRepository: ContentRepositoryApi,
    private val commentRepository: CommentRepositoryApi,
    private val userCookbookRepository: UserCookbookRepositoryApi,
    private val shoppingListService: ShoppingListService,
    private val timerRepository: TimerRepositoryApi,
    private val userRepository: UserRepositoryApi,
    private val homeConnectRepository: HomeConnectRepositoryApi,
    private val shareManager: ShareManagerApi,
    private val preferences: KitchenPreferencesApi,
    private val resourceProvider: ResourceProviderApi,
    private val timeProvider: SystemTimeProviderApi,
    private val navigator: NavigatorMethods,
    override val trackingApi: TrackingApi
) : BaseComposablePresenter<ViewMethods>(),
    VideoAutoPlayPresenterInteractionMethods,
    PresenterMethods,
    TrackablePage {
    /**
     * Initializing with RECIPE_STEP and registering as a delegate happens once at construction, so
     * the auto-play presenter is set up before any video call is forwarded to it; `it` and the
     * constructor parameter are the same object.
     */
    private val videoAutoPlayPresenter: VideoAutoPlayPresenterMethods =
        videoAutoPlayPresenter.also {
            it.initialize(PropertyValue.RECIPE_STEP)
            registerDelegates(videoAutoPlayPresenter)
        }
    /**
     * lateinit, so setPresenterData must run before getTrackEvent reads it. Otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var openFrom: TrackPropertyValue
    /**
     * Cookbook the screen was opened from. It is given to the cookbook chooser in onEditClicked
     * and becomes null once the recipe is removed or the chooser reports a true result.
     */
    private var cookbookId: String? = null
    /**
     * True in dual-pane mode (see setDualPane). Section visibility then follows the loading state
     * in updateRecipeState instead of scrolling, and the toolbar's like button and second flag are
     * turned off.
     */
    private var videoAutoPlay = false
    /**
     * Three states: null means the view has not been told yet. Because onLifecycleStart resets it
     * to null, the next visibility check always differs from it and pushes a value to the view.
     */
    private var sectionVisibleFlag: Boolean? = null
    /**
     * Set on each start, so the duration tracked on stop covers only the latest visible period.
     */
    private var startTime = 0L

    /**
     * Set from itemLikeUseCase only the first time a recipe arrives. After that only toggleLike
     * changes it, so a reload does not overwrite a toggle the user made.
     */
    val likeState = MutableLiveData<Boolean>()
    /**
     * Stays null until the first non-simplified recipe arrives. Handlers that read it fall back to
     * the recipe's own servings amount, so they work before it is set.
     */
    val servingsState = MutableLiveData<Float>()
    /**
     * Null or Error means the load may start again. Success or Loading blocks new subscriptions
     * (see loadPreviewComments).
     */
    private val commentsState = MutableLiveData<ListResource<Comment>>()
    private val recommendationsState = MutableLiveData<ListResource<FeedItemTileViewModel>>()
    /**
     * Any state other than Success lets loadUtensilsAd run again, so resetUtensilsAd can trigger a
     * new ad load by setting Loading.
     */
    private val nativeAds = MutableLiveData<ListResource<NativeAdContainer>>()

    /**
     * These four flags make each reach event fire once per presenter instance. They are not reset
     * on start, so returning to the screen does not report them again.
     */
    private var ingredientsReported: Boolean = false
    private var stepReported: Boolean = false
    private var bottomCommentReported: Boolean = false
    private var recommendationsReported: Boolean = false

    /**
     * The image prepared for a camera capture. It survives process death through saveState and
     * restoreState, and onImageCaptured reads it when the camera result comes back.
     */
    private var commentImage: ImageInfo? = null

    /**
     * Does nothing until the loader holds a recipe. Logged-in users go to the rating screen with
     * the recipe; everyone else gets the login screen with the rating header.
     */
    val onRatingClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            if (userRepository.isLoggedIn) {
                navigator.navigate("rating/main", mapOf("extra_feed_item" to recipe))
            } else {
                navigator.openLogin(
                    RegistrationScreen.SCREEN_ROOT,
                    RegistrationHeader.HEADER_RATE,
                    PropertyValue.RATING
                )
            }
        }
        Unit
    }

    /**
     * Adds the recipe at the servings shown now, e.g. 3.5 after the user changed it, else the
     * recipe's default. The tracking event gets the inverse of isAdded. The feedback dialog check
     * runs even when no recipe is loaded.
     */
    val onAddToShoppingListClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            val isAdded = shoppingListService.addRecipe(
                recipe,
                servingsState.value ?: recipe.servings.amount.toFloat()
            )
            trackingApi.track(ShoppingListTrackEvent.INSTANCE.shoppingListButton(recipe, isAdded.not()))
            if (isAdded) {
                view?.setTitleRes(R.string.x)
            } else {
                view?.setTitleRes(R.string.y)
            }
        }
        showFeedbackDialogIfNeeded()
    }

    /**
     * Steps down by 1 above 1 serving and by 0.5 at or below 1, and a result of 0 or less is
     * dropped. So 3 goes to 2, 2 to 1, 1.5 to 0.5, 1 to 0.5, and 0.5 stays at 0.5. When the
     * recipe's tags contain the servings tag, the click closes the screen and tracks an alert
     * instead.
     */
    val onServingsDecrementClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            if (recipe.tags.containsServingsTag()) {
                view?.closeScreen()
                trackingApi.track(TrackEvent.cookitServingsAlertNotification(recipe))
            } else {
                (servingsState.value ?: recipe.servings.amount.toFloat()).also { previousServingsValue ->
                    val difference = if (previousServingsValue > 1f) {
                        1f
                    } else {
                        0.5f
                    }
                    val newServingsValue = previousServingsValue - difference
                    if (newServingsValue > 0f) {
                        servingsState.value = newServingsValue
                        trackingApi.track(TrackEvent.servingsChangedButton(recipe, newServingsValue))
                    }
                }
            }
        }
    }

    /**
     * Steps up by 1 at or above 1 serving and by 0.5 below 1, with 100 as the cap. So 0.5 goes to
     * 1, 1 to 2, 1.5 to 2.5, 99 to 100, and 100 stays at 100 because 101 is dropped. The
     * servings-tag case closes the screen exactly as in the decrement handler.
     */
    val onServingsIncrementClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            if (recipe.tags.containsServingsTag()) {
                view?.closeScreen()
                trackingApi.track(TrackEvent.cookitServingsAlertNotification(recipe))
            } else {
                (servingsState.value ?: recipe.servings.amount.toFloat()).also { previousServingsValue ->
                    val difference = if (previousServingsValue >= 1f) {
                        1f
                    } else {
                        0.5f
                    }
                    val newServingsValue = previousServingsValue + difference
                    if (newServingsValue <= 100f) {
                        servingsState.value = newServingsValue
                        trackingApi.track(TrackEvent.servingsChangedButton(recipe, newServingsValue))
                    }
                }
            }
        }
    }

    /**
     * Retrying starts a new load only while the comments state is null or Error, because of the
     * guard in loadPreviewComments.
     */
    val onBottomCommentRetryLoadingClick: () -> Unit = {
        loadPreviewComments()
    }

    /**
     * Same rule as the comment retry: a load starts only after an error or before any load.
     */
    val onRecommendationRetryLoadingClick: () -> Unit = {
        loadRecommendations()
    }

    val onLikeClick: () -> Unit = {
        toggleLike(PropertyValue.RECIPE_DETAIL)
    }

    /**
     * Opens the author's website and tracks the click with the DETAIL origin. Nothing happens when
     * no recipe is loaded.
     */
    val onAuthorWebsiteClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            navigator.openLink(recipe.author.website)
            trackingApi.track(TrackEvent.authorLinkClickedNotification(recipe.author.website, PropertyValue.DETAIL, recipe))
        }
    }

    val onHowToVideoClick: (Video) -> Unit = { video: Video ->
        navigator.openVideo(video, PropertyValue.HOWTO_RECIPE, false)
        trackingApi.track(TrackEvent.videoPlayButton(video, PropertyValue.HOWTO_RECIPE))
    }

    /**
     * Logged-in users get a tracked event and a prepared capture tagged for the last step.
     * Logged-out users are sent to login with the comment header.
     */
    val onLastStepAddImageClick: () -> Unit = {
        if (userRepository.isLoggedIn) {
            trackingApi.track(TrackEvent.enterLastStepCommentPhotoButton(PropertyValue.LAST_STEP))
            showCommentImageCapture("TakenInRecipeLastStep")
        } else {
            navigator.openLogin(
                RegistrationScreen.SCREEN_ROOT,
                RegistrationHeader.HEADER_COMMENT,
                PropertyValue.LAST_STEP_RECIPE
            )
        }
    }

    /**
     * Passes every comment image of the recipe as a UI model, together with the tapped position,
     * so the gallery detail can page through all of them starting at the tapped one.
     */
    val onNavigateToCommentImage: (Int) -> Unit = { position: Int ->
        recipeDetailLoader.recipe?.also { recipe ->
            val items = recipe.commentImages.map { CommentImageUiModel(it) }
            navigator.navigate(
                "comment/gallery/detail",
                mapOf(
                    "EXTRA_IMAGE_DATA" to items,
                    "extra_position" to position,
                    "extra_open_from" to Page.PAGE_RECIPE_DETAIL,
                    "extra_feed_item" to recipe
                )
            )
        }
    }

    val onNavigateToCommentGallery: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            navigator.navigate(
                "comment/gallery",
                mapOf(
                    "extra_feed_item" to recipe,
                    "extra_open_from" to Page.PAGE_RECIPE_DETAIL
                )
            )
        }
    }

    /**
     * The click is tracked before the recipe check, so it is recorded even when no recipe is
     * loaded and no navigation follows.
     */
    val onNavigateToComments: (TrackPropertyValue, TrackPropertyValue) -> Unit =
        { buttonType: TrackPropertyValue, openFrom: TrackPropertyValue ->
            trackingApi.track(TrackEvent.showCommentsButton(buttonType, openFrom))
            recipeDetailLoader.recipe?.also { recipe ->
                navigator.navigate("comment/main", mapOf("extra_feed_item" to recipe))
            }
        }

    /**
     * The count only goes into the tracking event. Login and capture work as in
     * onLastStepAddImageClick, with a different tracking category and login origin.
     */
    val onTopCommentGalleryCameraClick: (Int) -> Unit = { count: Int ->
        if (userRepository.isLoggedIn) {
            trackingApi.track(TrackEvent.uploadPictureButton(count))
            showCommentImageCapture("TakenInRecipeGallery")
        } else {
            navigator.openLogin(
                RegistrationScreen.SCREEN_ROOT,
                RegistrationHeader.HEADER_COMMENT,
                PropertyValue.PIC_RECIPE_DETAIL
            )
        }
    }

    /**
     * Opens a feed filtered by the tapped tag: the tag's filter key is built into a SearchRequest,
     * and the screen title is the tag title.
     */
    val onTagClick: (Tag) -> Unit = { tag: Tag ->
        navigator.navigate(
            "feed/tag_filter",
            mapOf(
                "title" to tag.title,
                "EXTRA_SEARCH_REQUEST" to SearchRequest(searchFilters = FilterOptionKt.tagFilterKey(tag)),
                "extra_open_from" to PropertyValue.TAG
            )
        )
        trackingApi.track(TrackEvent.tagsButton(tag.id))
    }

    /**
     * Opens the recipe's getir URL and tracks it with fixed labels. The feedback dialog check runs
     * whether or not a recipe is loaded.
     */
    val onGoToGetir: () -> Unit = {
        recipeDetailLoader.recipe?.also {
            navigator.openLink(it.getirUrl)
            trackingApi.track(TrackEvent.getirLinkButton("getir_link", "getir"))
        }
        showFeedbackDialogIfNeeded()
    }

    /**
     * For external recipes this reuses the author website handler. All other types open the public
     * profile of the recipe's author.
     */
    val onAuthorProfileClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            when (recipe.type) {
                RecipeType.external -> onAuthorWebsiteClick.invoke()

                else -> navigator.navigate(
                    "profile/public",
                    mapOf(
                        "EXTRA_PUBLIC_USER" to recipe.author,
                        "extra_open_from" to PropertyValue.DETAIL
                    )
                )
            }
        }
    }

    val onSaveClick: () -> Unit = {
        onAddToCookbookClicked()
    }

    /**
     * Does nothing when the recipe has no header video.
     */
    val onTopVideoClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            recipe.video?.let { video ->
                navigator.openVideo(video, PropertyValue.RECIPE_HEADER, false)
                trackingApi.track(TrackEvent.videoPlayButton(video, PropertyValue.RECIPE_HEADER))
            }
        }
    }

    /**
     * Unlike the header and how-to videos, step videos are opened with true as the third argument.
     */
    val onStepVideoClick: (Video) -> Unit = { video: Video ->
        navigator.openVideo(video, PropertyValue.RECIPE_STEP, true)
        trackingApi.track(TrackEvent.videoPlayButton(video, PropertyValue.RECIPE_STEP))
    }

    /**
     * Builds a file name from a random UUID plus "&0.jpg", e.g. "<uuid>&0.jpg", so each capture
     * gets a new name. commentImage is stored before the view is asked to show the capture,
     * because onImageCaptured and saveState rely on it when the result returns.
     */
    private fun showCommentImageCapture(categoryTracking: String) {
        val prefix = UUID.randomUUID().toString()
        val index = 0
        val fileName = "${prefix}&$index.jpg"
        commentImage = ImageInfo(2, categoryTracking, fileName)
        view?.displayImage(commentImage!!)
    }

    /**
     * The bubble is marked as seen in preferences before the bubble screen opens.
     */
    val onStepBubbleClick: (Step) -> Unit = { step: Step ->
        preferences.setHasSeenBubbleDialog(true)
        navigator.showStepBubble(step, PropertyValue.RECIPE_DETAIL)
        Unit
    }

    /**
     * The timer button is tracked only when the timer notification is not visible; a null value
     * counts as not visible. The timer opens in either case.
     */
    val onStepTimerClick: (Int) -> Unit = { timerId: Int ->
        if (timerRepository.notificationVisibleState.value != true) {
            trackingApi.track(TrackEvent.timerButton(PropertyValue.RECIPE_DETAIL))
        }
        navigator.showTimer(timerId)
        Unit
    }

    /**
     * updateRecipeState calls this on every loading update. The null-or-Error guard keeps a second
     * subscription from starting while one is active or has succeeded. Each emission replaces the
     * comments state, and the subscription is kept in disposables.
     */
    private fun loadPreviewComments() {
        if (commentsState.value == null || commentsState.value is ListResource.Error<*>) {
            recipeDetailLoader.recipe?.also {
                commentRepository.observeCommentsForItem(it.recipeId)
                    .subscribeBy(
                        onNext = { response ->
                            commentsState.value = response
                        }
                    ).addTo(disposables)
            }
        }
    }

    /**
     * The local functions become callbacks for every recommendation tile. Tile clicks are tracked
     * with the current recipe's content id, or an empty string if no recipe is loaded.
     */
    private fun loadRecommendations() {
        fun onRecommendationTileClicked(feedItem: FeedItem) {
            navigator.openFeedItemDetail(feedItem, PropertyValue.DETAIL)
            trackingApi.track(
                TrackEvent.recommendationClickNotification(
                    recipeDetailLoader.recipe?.contentId.orEmpty(),
                    feedItem.contentId,
                    PropertyValue.RECIPE
                )
            )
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
            return itemLikeUseCase.toggleLike(feedItem, PropertyValue.RECIPE_DETAIL)
        }

        // Same guard as the comments. Success data is wrapped into tile view models, and Loading
        // and Error are rebuilt so that the list's element type changes from FeedItem to the tile
        // view model.
        if (recommendationsState.value == null || recommendationsState.value is ListResource.Error<*>) {
            recipeDetailLoader.recipe?.also { recipe ->
                contentRepository.getFeedPage(recipe.recipeId)
                    .subscribeBy(
                        onNext = { resource ->
                            recommendationsState.value = when (resource) {
                                is ListResource.Success -> {
                                    ListResource.Success(
                                        resource.data.map { feedItem ->
                                            FeedItemTileViewModel(
                                                feedItem,
                                                itemLikeUseCase,
                                                resourceProvider,
                                                ::onRecommendationTileClicked,
                                                ::onRecommendationAuthorClicked,
                                                ::onRecommendationLikeClicked
                                            )
                                        }
                                    )
                                }
                                is ListResource.Loading -> ListResource.Loading()
                                is ListResource.Error -> ListResource.Error(resource.error)
                            }
                        }
                    ).addTo(disposables)
            }
        }
    }

    /**
     * Ad loading runs as a coroutine in viewModelScope, and each emitted resource from the ads
     * manager replaces nativeAds. A Success state stops repeated loads.
     */
    private fun loadUtensilsAd() {
        if (nativeAds.value !is ListResource.Success) {
            recipeDetailLoader.recipe?.also { recipe ->
                viewModelScope.launch {
                    recipeDetailAdsManager.loadAds(recipe.utensils)
                        .collect {
                            nativeAds.value = it
                        }
                }
            }
        }
    }

    /**
     * Success with data renders normally; Success with null data does nothing. Loading with cached
     * data renders in loading mode; Loading without data only refreshes comments. Error with data
     * renders and shows an error message; Error without data only updates the favorite state.
     */
    private fun onRecipeLoadingStateChanged(recipeResource: Resource<Recipe>) {
        when (recipeResource) {
            is Resource.Success -> {
                recipeResource.data?.also { recipe ->
                    updateRecipeState(recipe)
                }
            }
            is Resource.Loading -> {
                recipeResource.data?.also { recipe ->
                    updateRecipeState(recipe, true)
                } ?: view?.refreshComments()
            }
            is Resource.Error -> {
                recipeResource.data?.let { recipe ->
                    updateRecipeState(recipe, false)
                    view?.showErrorMessage(R.string.n)
                } ?: run {
                    view?.updateFavoriteState()
                }
            }
        }
    }

    /**
     * Runs on every loading update, so each step here is either guarded against repeats or safe to
     * redo. Comments, recommendations, ads and servings are handled only for recipes that are not
     * simplified.
     */
    private fun updateRecipeState(recipe: Recipe, isLoading: Boolean = false) {
        if (likeState.value == null) {
            likeState.value = itemLikeUseCase.isLiked(recipe)
        }

        if (recipe.isSimplified.not()) {
            if (servingsState.value == null) {
                servingsState.value = recipe.servings.amount.toFloat()
            }
            loadPreviewComments()
            loadRecommendations()
            loadUtensilsAd()
        }

        // simplified recipes show no comments, recommendations or ads
        recipeDetailViewModelMapper.bindSources(
            likeState,
            servingsState,
            if (!recipe.isSimplified) commentsState else null,
            if (!recipe.isSimplified) recommendationsState else null,
            if (!recipe.isSimplified) nativeAds else null
        )

        // The items are rebuilt from the recipe and the loading flag each time, so the view always
        // shows the latest update.
        view?.showItems(
            recipeDetailViewModelMapper.buildViewItems(recipe, isLoading)
        )
        // In dual-pane mode sections are hidden while loading and shown once loading ends, with
        // the second argument false. The non-null assertion holds because the flag was assigned on
        // the line above.
        if (videoAutoPlay) {
            sectionVisibleFlag = isLoading.not()
            view?.setVisibilityState(sectionVisibleFlag!!, false)
        }

        // The toolbar gets the like LiveData only for a non-external recipe, outside dual-pane
        // mode, once loading is over. Example: a loaded external recipe in single pane gives
        // Optional(null), true, true; any recipe still loading gives Optional(null), false, false.
        val isExternal = recipe.type == RecipeType.external
        view?.updateToolbar(
            UpdateToolbarState(
                Optional<LiveData<Boolean>>(if (!isExternal && !videoAutoPlay && !isLoading) likeState else null),
                !videoAutoPlay && !isLoading,
                !isLoading
            )
        )
    }

    /**
     * Outside dual-pane mode, sections count as visible when the center item's section id lies
     * between the Ingredients and BottomAddCommentImage ids, both included. The view is called
     * only when that result changes from the stored flag.
     */
    override fun onLastVisibleSectionsChanged(visibleSections: LastVisibleRecipeSections) {
        if (!videoAutoPlay) {
            val isSectionVisible = with(visibleSections.centerItemType.sectionId) {
                this >= RecipeDetailSectionType.Ingredients.sectionId &&
                    this <= RecipeDetailSectionType.BottomAddCommentImage.sectionId
            }
            if (sectionVisibleFlag != isSectionVisible) {
                sectionVisibleFlag = isSectionVisible
                view?.setVisibilityState(isSectionVisible, true)
            }
        }
        // Takes the step index from the center item, or else from the split-screen side item. It
        // is null when neither is a step.
        val stepId = when (val sectionType = visibleSections.centerItemType) {
            is RecipeDetailSectionType.Step -> sectionType
            else -> when (val sideItemType = visibleSections.splitScreenSideType) {
                is RecipeDetailSectionType.Step -> sideItemType
                else -> null
            }
        }?.index

        if (stepId != null) {
            recipeDetailLoader.recipe?.also { recipe ->
                if (homeConnectRepository.isConnected() && RecipeUtensilKt.anyUtensilFlagged(recipe.steps[stepId].utensils)) {
                    trackingApi.track(
                        TrackEvent.hcCtaVisible(
                            recipe,
                            PropertyValue.RECIPE_DETAIL
                        )
                    )
                }
            }
        }

        // Each reach event fires on the first scroll update that contains its section and never
        // again, because of the flags declared above.
        if (!ingredientsReported && visibleSections.containsSection(RecipeDetailSectionType.Ingredients)) {
            ingredientsReported = true
            trackingApi.track(TrackEvent.reachIngredientsNotification(recipeDetailLoader.recipe))
        }
        if (!stepReported && visibleSections.containsSection(RecipeDetailSectionType.Step(0))) {
            stepReported = true
            trackingApi.track(TrackEvent.reachStepNotification(recipeDetailLoader.recipe))
        }
        if (!bottomCommentReported && visibleSections.containsSection(RecipeDetailSectionType.BottomAddCommentImage)) {
            bottomCommentReported = true
            trackingApi.track(TrackEvent.reachLastStepNotification(recipeDetailLoader.recipe))
        }
        if (!recommendationsReported && visibleSections.containsSection(RecipeDetailSectionType.Recommendations)) {
            trackingApi.track(TrackEvent.reachRecommendationNotification(recipeDetailLoader.recipe))
            recommendationsReported = true
        }
    }

    /**
     * Must be called before recipe updates arrive for the dual-pane visibility and toolbar rules
     * in updateRecipeState to apply.
     */
    override fun setDualPane(dualPane: Boolean) {
        videoAutoPlay = dualPane
    }

    /**
     * State of any other Parcelable type is ignored, which leaves commentImage unchanged.
     */
    override fun restoreState(savedState: Parcelable) {
        if (savedState is RecipeDetailPresenterState) {
            commentImage = savedState.nextImageInfo
        }
    }

    /**
     * Only the pending capture is saved. Servings, like state and scroll flags are not part of the
     * saved state.
     */
    override fun saveState(): Parcelable = RecipeDetailPresenterState(commentImage)

    override fun addCommentImage(deletePosition: Int) {
    }

    /**
     * The loader takes either the passed recipe or the deep link. openFrom is set here, and
     * getTrackEvent depends on it.
     */
    fun setPresenterData(recipe: Recipe?, deepLink: DeepLink?, cookbookId: String?, openFrom: TrackPropertyValue) {
        recipeDetailLoader.load(recipe, deepLink)
        this.cookbookId = cookbookId
        this.openFrom = openFrom
    }

    /**
     * Setting Loading instead of leaving Success lets loadUtensilsAd start a new load on the next
     * recipe update.
     */
    override fun resetUtensilsAd() {
        recipeDetailAdsManager.clear()
        nativeAds.value = ListResource.Loading()
    }

    override fun getRecipe(): Recipe? = recipeDetailLoader.recipe

    /**
     * Acts only when a capture was prepared. The view fills in the image path, and then the
     * comments screen opens with the image and the LAST_STEP origin passed by name.
     */
    override fun onImageCaptured(data: Intent?) {
        commentImage?.also { imageInfo ->
            view?.getImagePath(data, imageInfo)
            recipeDetailLoader.recipe?.also { recipe ->
                navigator.navigate(
                    "comment/main",
                    mapOf(
                        "extra_feed_item" to recipe,
                        "EXTRA_ADDED_IMAGE" to imageInfo,
                        "extra_open_from" to PropertyValue.LAST_STEP.name
                    )
                )
            }
        }
    }

    val onShareClick: () -> Unit = {
        recipeDetailLoader.recipe?.also { recipe ->
            shareManager.shareRecipe(recipe, Page.PAGE_RECIPE_DETAIL)
        }
    }

    override fun showShoppingList() {
        navigator.navigate("shopping/main")
    }

    /**
     * Cooking mode gets the servings shown now, falling back to the recipe default, so the user's
     * adjustment carries over.
     */
    override fun startCookingMode() {
        recipeDetailLoader.recipe?.also { recipe ->
            navigator.navigate(
                "cookingmode/main",
                mapOf(
                    "extra_recipe" to recipe,
                    "extra_servings" to (servingsState.value ?: recipe.servings.amount.toFloat())
                )
            )
        }
    }

    override fun onRetryRecipeLoading() {
        recipeDetailLoader.triggerLoading()
    }

    /**
     * Each start adds a new subscription to the loader's updates, and the loader's current state
     * flows into onRecipeLoadingStateChanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        startTime = timeProvider.currentTimeMillis()
        sectionVisibleFlag = null
        recipeDetailLoader.recipeLoadingUpdates
            .subscribeBy(
                onNext = ::onRecipeLoadingStateChanged
            ).addTo(disposables)
    }

    /**
     * Tracks the time since the latest start, and only when a recipe is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        recipeDetailLoader.recipe?.also { recipe ->
            trackingApi.track(TrackEvent.closeDetailPageNotification(timeProvider.currentTimeMillis() - startTime, recipe))
        }
    }

    /**
     * Reads results left by screens opened earlier. A true result from the cookbook chooser clears
     * cookbookId and resets the toolbar to its default state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        val cookbookResult = navigator.getResult("cookbook/choose") as? NavigationResultOk
        if ((cookbookResult?.data as? Boolean) == true) {
            cookbookId = null
            view?.updateToolbar(UpdateToolbarState())
        }

        (navigator.getResult("815") as? NavigationResultOk)?.let { result ->
            onImageCaptured(result.data as? Intent)
        }
        // A timer tapped in cooking mode comes back as its minutes: the timer opens with them.
        ((navigator.getResult("cookingmode/main") as? NavigationResultOk)?.data as? Int)?.let(navigator::showTimer)
    }

    /**
     * Logged-in users get the loading indicator hidden and a delete event tracked. Everyone else
     * is sent to login with the save-to-cookbook header.
     */
    override fun onDeleteClicked() {
        if (userRepository.isLoggedIn) {
            view?.hideLoading()
            trackingApi.track(CookbookTrackEvent.INSTANCE.deleteRecipeFromCookbook())
        } else {
            navigator.openLogin(
                RegistrationScreen.SCREEN_ROOT,
                RegistrationHeader.HEADER_SAVE_TO_COOKBOOK,
                PropertyValue.S2C
            )
        }
    }

    /**
     * On success the cookbook link is cleared, the removal is shown and the toolbar is reset. On
     * error the throwable is turned into a string resource by UltronErrorHelper before it reaches
     * the view.
     */
    override fun onSecondaryDialogAction() {
        recipeDetailLoader.recipe?.also { recipe ->
            trackingApi.track(CookbookTrackEvent.INSTANCE.deleteRecipeFromCookbookConfirm())
            // The confirm event is tracked even without a cookbookId. This return leaves
            // onSecondaryDialogAction itself, because also is inline.
            val currentCookbookId = cookbookId ?: return
            userCookbookRepository.addToCookbook(recipe, currentCookbookId)
                .subscribeBy(
                    onError = {
                        view?.setCommentCount(UltronErrorHelper.getErrorStringRes(it))
                    },
                    onSuccess = {
                        cookbookId = null
                        view?.showRecipeRemovedFromCookbook()
                        view?.updateToolbar(UpdateToolbarState())
                    }
                ).addTo(disposables)
        }
    }

    /**
     * Uses the loaded recipe if there is one, and otherwise blocks until the first Success arrives
     * from the loading updates. openFrom must already be set by setPresenterData.
     */
    override suspend fun getTrackEvent(): TrackEvent {
        val recipe = recipeDetailLoader.recipe ?: recipeDetailLoader.recipeLoadingUpdates
            .filter { it is Resource.Success }
            .map<Recipe> { it.data }
            .blockingFirst()
        return TrackEvent.recipeDetailPage(recipe, openFrom)
    }

    /*VideoPlayer methods*/
    override fun onVideoVisible(video: Video) = videoAutoPlayPresenter.onVideoVisible(video)

    /**
     * This and the following overrides pass each call straight to the auto-play presenter without
     * extra logic.
     */
    override fun onVideoHidden(video: Video) = videoAutoPlayPresenter.onVideoHidden(video)

    override fun setVideoMuted(video: Video, isMuted: Boolean) =
        videoAutoPlayPresenter.setVideoMuted(video, isMuted)

    override fun releaseVideo(video: Video) = videoAutoPlayPresenter.releaseVideo(video)

    override fun pauseAll() = videoAutoPlayPresenter.pauseAll()

    override fun playVideo(video: Video, onPlayerTerminalError: () -> Unit) =
        videoAutoPlayPresenter.playVideo(video, onPlayerTerminalError)

    override fun preloadVideo(video: Video, onPlayerReady: () -> Unit) =
        videoAutoPlayPresenter.preloadVideo(video, onPlayerReady)

    override fun getPlayer(video: Video): SimpleExoPlayer = videoAutoPlayPresenter.getPlayer(video)

    override fun pauseVideo(video: Video, showProductPlacementOverlay: () -> Unit) =
        videoAutoPlayPresenter.pauseVideo(video, showProductPlacementOverlay)

    /*Content clicks: each handler of RecipeDetailContentClickHandler is one of the handlers above*/
    override fun onCloseClick(): () -> Unit = onServingsDecrementClick
    override fun onLikeClicked(): () -> Unit = onLikeClick
    override fun onCookingModeClicked(): () -> Unit = onLastStepAddImageClick
    override fun onNoteClick(): () -> Unit = onAddToShoppingListClick
    override fun onRatingClicked(): () -> Unit = onRatingClick
    override fun onServingsIncreased(): () -> Unit = onServingsIncrementClick
    override fun onCommentGalleryClicked(): () -> Unit = onNavigateToCommentGallery
    override fun onCommentImageClick(): (Int) -> Unit = onNavigateToCommentImage
    override fun onCommentsClicked(): () -> Unit = onBottomCommentRetryLoadingClick
    override fun onHomeConnectClicked(): () -> Unit = onAuthorProfileClick
    override fun onGetirClicked(): () -> Unit = onGoToGetir
    override fun onUtensilsClick(): () -> Unit = onRecommendationRetryLoadingClick
    override fun onShareClicked(): () -> Unit = onShareClick
    override fun onBuyIngredientsClick(): () -> Unit = onSaveClick
    override fun onRetryClick(): () -> Unit = onTopVideoClick
    override fun onStepClick(): (Step) -> Unit = onStepBubbleClick
    override fun onTagClick(): (Tag) -> Unit = onTagClick
    override fun onPortionSizeChanged(): (Int) -> Unit = onStepTimerClick
    override fun onImageClick(): (Int) -> Unit = onTopCommentGalleryCameraClick
    override fun onVideoPlay(): (Video) -> Unit = onStepVideoClick
    override fun onVideoFullscreen(): (Video) -> Unit = onHowToVideoClick
    override fun onTrackEvent(): (TrackPropertyValue, TrackPropertyValue) -> Unit = onNavigateToComments

    override fun onRefresh() = onStepHomeConnectButtonClicked()

    /**
     * The Home Connect click is tracked whenever a recipe is loaded. When connected, the view
     * shows its content, the ovens are fetched, and the view is finished before the result is
     * examined.
     */
    fun onStepHomeConnectButtonClicked() {
        recipeDetailLoader.recipe?.also { recipe ->
            trackingApi.track(TrackEvent.hcCtaClicked(recipe, PropertyValue.RECIPE_DETAIL))
        }
        if (homeConnectRepository.isConnected()) {
            lifecycleScope.launch {
                view?.showContent()
                val ovens = homeConnectRepository.getOvens()
                view?.finish()
                // An empty oven list shows a no-ovens message and is tracked. A non-empty list
                // opens oven control with the ovens. A stale authorization shows R.string.t and
                // tracks a relogin notice, and any other failure shows R.string.o.
                when (ovens) {
                    is Result.Success -> {
                        if (ovens.value.isEmpty()) {
                            view?.showNoOvensFound()
                            trackingApi.track(TrackEvent.ovenConnectionFailedNoOvenNotification())
                        } else {
                            navigator.navigate(
                                "homeconnect/oven_control",
                                mapOf("EXTRA_OVENS" to ovens.value)
                            )
                        }
                    }
                    is Result.Failure -> {
                        if (ovens.reason is HomeConnectError.StaleAuthorization) {
                            view?.setCommentCount(R.string.t)
                            trackingApi.track(TrackEvent.hcAccountBrokenReloginNotification())
                        } else {
                            view?.setCommentCount(R.string.o)
                        }
                    }
                }
            }
        } else {
            // When Home Connect is not connected, the same message as for stale authorization is
            // shown.
            view?.setCommentCount(R.string.t)
        }
    }

    /**
     * NO_OP leaves likeState unchanged. Any other result sets it to true only for LIKED, so the
     * toolbar and mapper that observe it update at once.
     */
    override fun toggleLike(openedFrom: TrackPropertyValue) {
        recipeDetailLoader.recipe?.also { item ->
            itemLikeUseCase.toggleLike(item, openedFrom).also { result ->
                if (result != ToggleLikeResult.NO_OP) {
                    likeState.value = result == ToggleLikeResult.LIKED
                }
            }
        }
    }

    // asks once for feedback unless the user has opted out
    private fun showFeedbackDialogIfNeeded() {
        // The flag is stored only after navigating, and both the shopping list and getir handlers
        // check it, so the dialog appears at most once across them.
        if (!preferences.isFeedbackDisabled() && !preferences.hasSeenFeedbackDialog()) {
            navigator.navigate("common/feedback")
            preferences.setHasSeenFeedbackDialog(true)
        }
    }

    /**
     * Opens the chooser without a cookbook id, unlike onEditClicked, which passes the current
     * cookbookId.
     */
    override fun onAddToCookbookClicked() {
        recipeDetailLoader.recipe?.also { item ->
            if (userRepository.isLoggedIn) {
                navigator.openCookbookChooser(item, PropertyValue.RECIPE_DETAIL)
            } else {
                navigator.openLogin(
                    RegistrationScreen.SCREEN_ROOT,
                    RegistrationHeader.HEADER_SAVE_TO_COOKBOOK,
                    PropertyValue.S2C
                )
            }
        }
    }

    /**
     * Passing cookbookId lets the chooser start from the cookbook the recipe was opened from.
     * Logged-out users get the same login screen as when adding.
     */
    override fun onEditClicked() {
        recipeDetailLoader.recipe?.also { item ->
            if (userRepository.isLoggedIn) {
                navigator.openCookbookChooser(item, PropertyValue.RECIPE_DETAIL, cookbookId)
            } else {
                navigator.openLogin(
                    RegistrationScreen.SCREEN_ROOT,
                    RegistrationHeader.HEADER_SAVE_TO_COOKBOOK,
                    PropertyValue.S2C
                )
            }
        }
    }
}
