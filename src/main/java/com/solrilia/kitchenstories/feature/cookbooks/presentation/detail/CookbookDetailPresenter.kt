/*
 * Presents a single cookbook's items as tiles and turns tile actions into navigation, tracking,
 * like toggles and repository calls. On each resume, the cookbook's paged item stream is combined
 * with the subscription state into view updates, and the presenter also reads the result left by
 * the cookbook edit screen. The cookbook must be set through onScreenOpened(cookbook) before
 * anything reads it, including the lazily built page loader. Deleting takes two steps: a delete
 * click stores selectedFeedItem, and setProgressVisible(true) starts the call. The pending call is
 * cached so a later resume can subscribe to it again.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.feature.common.extension.TrackingExtensionsKt.getPublicUserOrDefault
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openCookbookChooser
import com.solrilia.kitchenstories.feature.common.navigation.openFeedItemDetail
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.feature.cookbooks.navigation.CookbooksNavigationResolverKt
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Completable
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.asObservable

class CookbookDetailPresenter(
    private val itemLikeUseCase: ItemLikeUseCaseMethods,
    private val userCookbookRepository: UserCookbookRepositoryApi,
    private val userRepository: UserRepositoryApi,
    private val subscriptionRepository: SubscriptionRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(),
    PresenterMethods,
    TrackablePage {

    /**
     * Built on first access from cookbook.id, so it fails if the cookbook is not yet set; retries
     * and page data both go through this one loader.
     */
    private val feedItemPageLoader by lazy { userCookbookRepository.getCookbookItems(cookbook.id) }

    /**
     * Non-null only between startDeleteCall and the success or failure handler, which both clear
     * it.
     */
    private var pendingDeleteCall: Completable? = null

    /**
     * These function references are created once, so every tile view model receives the same
     * callback instances.
     */
    private val onAuthorClicked = ::onFeedItemAuthorClicked

    private val onDeleteClicked = ::onDeleteFeedItemClicked

    /**
     * Set by a delete click and read when setProgressVisible(true) runs; cleared on false or when
     * the delete call finishes.
     */
    private var selectedFeedItem: FeedItem? = null

    private val onLikeClicked = ::onLikeFeedItemClicked

    private val onMoveClicked = ::onMoveFeedItemClicked

    private val onTileClicked = ::onFeedItemTileClicked

    /**
     * Reading this before onScreenOpened(cookbook) throws UninitializedPropertyAccessException.
     */
    private lateinit var cookbook: Cookbook

    private val pageDataObservable
        get() = feedItemPageLoader.pageData

    private fun getFeedItemsList(
        items: List<FeedItemListItem>,
        currentlyLoading: Boolean
    ): List<FeedItemListItem> {
        // The list is copied, so the caller's list is unchanged; for example, three tiles while
        // loading gives four entries, with the loading marker last.
        val mutableList = items.toMutableList()
        if (currentlyLoading) mutableList.add(FeedItemListItemLoading)
        return mutableList
    }

    /**
     * With true, it tracks the confirmation and runs the repository call for the selected item and
     * cookbook id, keeping only completion or error; it does nothing when no item is selected.
     * With false, it only clears the selection.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            trackingApi.track(CookbookTrackEvent.INSTANCE.deleteRecipeFromCookbookConfirm())
            selectedFeedItem?.let {
                startDeleteCall(
                    userCookbookRepository
                        .addToCookbook(it, cookbook.id)
                        .ignoreElement()
                )
            }
        } else {
            selectedFeedItem = null
        }
    }

    override fun onRetryClicked() {
        // New pages come back through the pageDataObservable subscription made on resume, not from
        // this call.
        feedItemPageLoader.loadNextPage()
    }

    /**
     * The page event carries the cookbook, the public user or its default, and the PRIVATE
     * property value.
     */
    override suspend fun getTrackEvent(): TrackEvent =
        CookbookTrackEvent.INSTANCE.cookbookDetailPage(
            cookbook,
            getPublicUserOrDefault(userRepository),
            PropertyValue.PRIVATE
        )

    /**
     * This must run before any member that reads cookbook.
     */
    fun onScreenOpened(cookbook: Cookbook) {
        this.cookbook = cookbook
    }

    override fun onScreenOpened() {
        // Opens the cookbook edit screen through the navigation resolver, passing null as the last
        // argument.
        CookbooksNavigationResolverKt.navigateToCookbookEdit(navigator, cookbook, null)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // combineLatest emits only once both sources have emitted; the seeded true lets the first
        // page render at once with lock icons hidden.
        Observables.combineLatest(
            pageDataObservable,
            // starts with true until the subscription state arrives
            subscriptionRepository.observeSubscribed()
                .onStart { emit(true) }
                .asObservable()
        ).subscribeBy { (pageData, isUserPremium) -> onPageDataChanged(pageData, isUserPremium) }
            .addTo(disposables)
        subscribeUiToDeleteCall()
        // A String result replaces the local title and is passed to showError, true goes back,
        // false does nothing, and no result passes the current title to showError.
        when (val data = (navigator.getResult("cookbook/edit") as? NavigationResultOk)?.data) {
            is String -> {
                cookbook = cookbook.copy(title = data)
                view?.showError(data)
            }
            is Boolean -> {
                if (data) navigator.goBack()
            }
            else -> view?.showError(cookbook.title)
        }
    }

    private fun startDeleteCall(deleteCall: Completable) {
        // kept so that the UI can subscribe again on resume
        pendingDeleteCall = deleteCall.cache()
        subscribeUiToDeleteCall()
    }

    private fun onDeleteFeedItemClicked(item: FeedItem) {
        trackingApi.track(CookbookTrackEvent.INSTANCE.deleteRecipeFromCookbook())
        // Only stores the item and updates the view; the call waits for setProgressVisible(true).
        selectedFeedItem = item
        view?.showEmptyState()
    }

    private fun onFailedDelete(error: Throwable) {
        view?.showRefreshing()
        // The error is mapped to a string resource, and clearing both fields stops a later resume
        // from subscribing again.
        view?.removeItem(UltronErrorHelper.getErrorStringRes(error))
        selectedFeedItem = null
        pendingDeleteCall = null
    }

    private fun onFeedItemAuthorClicked(item: FeedItem) {
        // External recipes go through the tile-click path with its eligibility check; every other
        // item opens its author's public profile.
        if (item is Recipe && item.type == RecipeType.external) onFeedItemTileClicked(item)
        else navigator.navigate(
            "profile/public",
            mapOf(
                "EXTRA_PUBLIC_USER" to item.author,
                "extra_open_from" to PropertyValue.RECIPE_TILE
            )
        )
    }

    /**
     * For example, Loading with two items shows two tiles plus the loading marker, Loading with
     * null data calls showLoading, and Success with an empty list calls hideEmptyState without
     * showItems.
     */
    private fun onPageDataChanged(pageData: ListResource<FeedItem>, isUserPremium: Boolean) {
        val items = pageData.data
        if (!items.isNullOrEmpty()) {
            view?.showItems(
                getFeedItemsList(mapToTileViewModels(items, isUserPremium), pageData is ListResource.Loading)
            )
        }
        if (pageData is ListResource.Loading) {
            if (items == null) view?.showLoading()
        } else if (pageData is ListResource.Error) {
            // The error shows as a message, so an existing list stays visible.
            view?.removeItem(UltronErrorHelper.getErrorStringRes(pageData.error))
        } else if (pageData is ListResource.Success && items.isNullOrEmpty()) {
            view?.hideEmptyState()
        }
    }

    private fun onMoveFeedItemClicked(item: FeedItem) {
        // Passes the current cookbook id to the chooser along with the item.
        navigator.openCookbookChooser(item, PropertyValue.RECIPE_TILE, cookbook.id)
    }

    /**
     * The use case's result is returned straight to the tile.
     */
    private fun onLikeFeedItemClicked(item: FeedItem): ToggleLikeResult =
        itemLikeUseCase.toggleLike(item, PropertyValue.RECIPE_TILE)

    private fun onSuccessfulDelete() {
        view?.showRefreshing()
        view?.showSubscribed()
        // Clearing both fields here ends the delete flow, so a later resume finds nothing to
        // subscribe to.
        selectedFeedItem = null
        pendingDeleteCall = null
    }

    private fun openFeedItemInCookbook(item: FeedItem) {
        // Navigation happens first, then the click is tracked with the cookbook, the item and the
        // public user.
        navigator.openFeedItemDetail(item, PropertyValue.COOKBOOK, cookbook.id)
        trackingApi.track(
            CookbookTrackEvent.INSTANCE.cookbookContentClick(
                cookbook,
                item,
                getPublicUserOrDefault(userRepository),
                PropertyValue.PRIVATE
            )
        )
    }

    private fun onFeedItemTileClicked(item: FeedItem) {
        if (item is Recipe && item.type == RecipeType.external) {
            // For external recipes, eligibility is checked in a coroutine; an eligible user opens
            // the item, otherwise the paywall opens with the cookbook detail page as its origin.
            lifecycleScope.launch {
                if (subscriptionRepository.checkSubscriptionEligibility()) openFeedItemInCookbook(item)
                else navigator.navigate(
                    "recipe-manager/paywall",
                    mapOf(
                        "extra_open_from" to Page.PAGE_COOKBOOK_DETAIL
                    )
                )
            }
        } else openFeedItemInCookbook(item)
    }

    private fun subscribeUiToDeleteCall() {
        // Does nothing when no call is pending; each time it runs, it adds another subscriber to
        // the cached call.
        pendingDeleteCall?.let { call ->
            view?.hideLoading()
            call.subscribeBy(::onFailedDelete, ::onSuccessfulDelete).addTo(disposables)
        }
    }

    private fun mapToTileViewModels(
        items: List<FeedItem>,
        isUserPremium: Boolean
    ): List<FeedItemTileViewModel> =
        items.map {
            // One view model per item; they share the presenter's callbacks, and the lock icon is
            // hidden when the premium flag is true.
            FeedItemTileViewModel(
                it,
                itemLikeUseCase,
                resourceProvider,
                onTileClicked,
                onAuthorClicked,
                onLikeClicked,
                onDeleteClicked,
                onCookbookAction = onMoveClicked,
                hideLockIcon = isUserPremium
            )
        }
}
