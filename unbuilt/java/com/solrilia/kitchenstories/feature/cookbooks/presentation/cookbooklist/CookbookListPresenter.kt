/*
 * Presents the user's cookbooks by reading the list held by the user-content repository and
 * redrawing the view whenever that list changes. onResume shows the cached list. If nothing is
 * cached, it starts a load, but only when no load is already running. The result arrives through
 * event bus callbacks on the main thread. All cookbooks come in a single load, so the paging hooks
 * are empty.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.cookbooks.navigation.navigateToCookbookDetail
import com.solrilia.kitchenstories.feature.cookbooks.navigation.navigateToCookbookEdit
import com.solrilia.kitchenstories.repository.common.event.CookbookListChangedEvent
import com.solrilia.kitchenstories.repository.common.event.CookbookListEmptyEvent
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CookbookListPresenter(
        private val userContentRepository: UserContentRepositoryApi,
        override val eventBus: EventBus,
        override val preferences: KitchenPreferencesApi,
        override val navigator: NavigatorMethods,
        override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {
    /**
     * Null means the list has not been loaded yet, and an empty list means it loaded with no
     * cookbooks.
     */
    private var cookbookList: List<Cookbook>? = null
    override val isMoreDataAvailable = false

    override fun isLoadingData() = userContentRepository.isLoadingCookbooks
    fun isFirstPageLoaded() = cookbookList != null
    override fun getItemCount(): Int {
        return FieldHelper.getListSize(cookbookList)
    }

    public override fun onResume() {
        cookbookList = userContentRepository.cookbookList
        // If a load is already running, nothing happens here and onCookbookListChanged renders the
        // result when it arrives.
        when {
            isFirstPageLoaded() -> when {
                FieldHelper.isEmpty(cookbookList) -> view?.showEmptyState()
                else -> view?.renderCookbookList()
            }
            !isLoadingData() -> loadFirstPage()
        }
    }

    override fun loadFirstPage() {
        view?.showLoadingState()
        userContentRepository.loadCookbooksOfUser()
    }

    override fun loadNextPage() {}
    override fun notifyRecyclerViewPositionReached(position: Int) {}

    override fun showEditCookbook() {
        tracking.send(TrackEvent.addCookbook(PropertyValue.COOKBOOK_EMPTY_STATE_BUTTON))
        navigateToCookbookEdit(navigator)
    }

    override fun getCookbookAtPosition(position: Int): Cookbook? {
        // The position must be below getItemCount(). Null is returned only while the list has not
        // been loaded.
        return cookbookList?.get(position)
    }

    override fun showCookbookDetails(cookbook: Cookbook) {
        navigateToCookbookDetail(navigator, cookbook)
    }

    override fun setCookbookListIsEmptyInActivity(isEmpty: Boolean) {
        // Broadcasts emptiness on the event bus, so other subscribers can react without a direct
        // reference to this presenter.
        eventBus.post(CookbookListEmptyEvent(isEmpty))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCookbookListChanged(event: CookbookListChangedEvent) {
        // Re-reads the list from the repository instead of from the event. A null or empty list
        // shows the empty state.
        cookbookList = userContentRepository.cookbookList

        if (!cookbookList.isNullOrEmpty()) {
            view?.renderCookbookList()
        } else {
            view?.showEmptyState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCookbookListChangedError(event: CookbookListChangedEvent.CookbookListChangedErrorEvent) {
        // Passes the error event itself to the view.
        view?.showErrorState(event)
    }
}
