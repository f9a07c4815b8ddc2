/*
 * Presenter for creating or editing a cookbook. setData picks the mode, because a null cookbook
 * means create mode. saveCookbook shows progress and either uploads a new cookbook or updates the
 * held one's title. Results come back as EventBus events that close the view or dismiss progress.
 * setData must run before saving or deleting, since both read the stored cookbook.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit

import com.solrilia.kitchenstories.feature.common.dialog.StandardDialog
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.repository.common.event.CookbookDeletedEvent
import com.solrilia.kitchenstories.repository.common.event.CookbookSavedEvent
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.ultron.model.base.UltronId
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditCookbookPresenter(
    private val userContentRepository: UserContentRepositoryApi,
    override val eventBus: EventBus,
    override val preferences: KitchenPreferencesApi,
    override val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

    private var cookbook: Cookbook? = null

    private var feedItem: FeedItem? = null

    /**
     * Set only by setData, so it stays false until setData runs.
     */
    override var isCreateMode = false

    override fun setData(cookbook: Cookbook?, feedItem: FeedItem?) {
        this.cookbook = cookbook
        this.feedItem = feedItem
        isCreateMode = cookbook == null
    }

    override fun saveCookbook(newTitle: String) {
        view?.displayProgressDialog()

        if (isCreateMode) {
            // A local Cookbook is kept only so onCookbookSaved can read the title.
            cookbook = Cookbook(newTitle)
            val initialItem = feedItem
            // A present feed item becomes a one-element list of initial recipe ids; otherwise the
            // cookbook starts empty.
            val initialRecipeIds = if (initialItem == null) {
                emptyList()
            } else {
                listOf(UltronId(initialItem.id))
            }
            userContentRepository.saveCookbook(CookbookUploadData(newTitle, initialRecipeIds))
            TrackEventLegacy.event("BUTTON_SAVE_COOKBOOK").post()
        } else {
            // In edit mode the held cookbook is renamed in place before the update is sent.
            cookbook?.title = newTitle
            userContentRepository.updateCookbook(cookbook)
        }
    }

    @Subscribe
    fun onDeleteCookbookConfirmed(event: StandardDialogButtonEvent) {
        // Ignores events from other dialogs and negative answers. It has no main-thread mode, so
        // it runs on the posting thread.
        if (event.dialogType === StandardDialog.StandardDialogType.EDIT_COOKBOOK_DELETE_COOKBOOK
                && event.positive) {
            deleteCookbook()
        }
    }

    private fun deleteCookbook() {
        // With no cookbook held, nothing is deleted or tracked.
        val cookbook = this.cookbook ?: return
        view?.displayProgressDialog()
        userContentRepository.removeCookbook(cookbook.id)
        TrackEventLegacy.event("BUTTON_DELETE_COOKBOOK_CONFIRM").add("COOKBOOK", cookbook.id).post()
    }

    override fun trackDeleteButtonClick() {
        val cookbook = this.cookbook ?: return
        TrackEventLegacy.event("BUTTON_DELETE_COOKBOOK").add("COOKBOOK", cookbook.id).post()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCookbookSaved(event: CookbookSavedEvent) {
        // Relies on saveCookbook having set cookbook; the !! throws if none is held.
        view?.closeActivity(true, cookbook!!.title, R.string.message_cookbook_saved)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCookbookSavedError(event: CookbookSavedEvent.FailedCookbookSaveEvent) {
        view?.dismissProgressDialog()

        // Only this error key shows the title error; any other failure just hides progress so the
        // user can try again.
        if ("usercookbookform.title.is_empty" == event.mErrorString) {
            view?.showTitleMissingError()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCookbookDeleted(event: CookbookDeletedEvent) {
        // Passes false and an empty title because no cookbook remains to report.
        view?.closeActivity(false, "", R.string.message_cookbook_deleted)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCookbookDeletedError(event: CookbookDeletedEvent.FailedCookbookDeleteEvent) {
        view?.dismissProgressDialog()
    }
}
