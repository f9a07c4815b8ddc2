/*
 * Shows the recipes saved in one cookbook, keyed by the id set through setPresenterData, which
 * must be called before onResume or any load. Data comes from mUserContentService: cached items
 * are shown on resume, otherwise a load is started and its result arrives later as a
 * FeedItemListChangedEvent on the main thread. Deletion is a two-step exchange over the event bus:
 * a delete request records the item id, and a confirming dialog event passes it to the service.
 * Removals reported back by delete or move events are then applied to the local list.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.text.TextUtils;

import com.solrilia.kitchenstories.base.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemDeleteRequestedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemListChangedEvent;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListPresenter;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookbookRecipeListPresenter extends BaseFeedItemListPresenter<CookbookRecipeListContract.ViewMethods>
        implements CookbookRecipeListContract.PresenterMethods<CookbookRecipeListContract.ViewMethods> {

    /**
     * Null until setPresenterData runs; every service call and event filter uses it.
     */
    private String mCookbookId;
    /**
     * Holds the item id between the delete request and the dialog answer; it is cleared only when
     * the dialog is answered negatively.
     */
    private String mFeedItemToDelete;

    public void setPresenterData(String cookbookId) {
        this.mCookbookId = cookbookId;
    }

    @Override
    public void onResume() {
        // A null result means nothing is cached for this cookbook yet, so a fresh load is started
        // instead.
        List<BaseFeedItem> feedItems = mUserContentService.getFeedItemsForCookbook(mCookbookId);
        if (feedItems != null) {
            setItems(feedItems);
        } else {
            loadFirstPage();
        }
    }

    @Override
    public void loadFirstPage() {
        // The loading state is shown even when a load is already running, but the guard below
        // keeps a second request from being started.
        if (getView() != null) {
            getView().showLoadingState();
        }
        if (!isLoadingData()) {
            mUserContentService.loadFeedItemsForCookbook(mCookbookId);
        }
    }

    @Override
    public void loadNextPage() {
        mUserContentService.loadMoreFeedItemsForCookbook(mCookbookId);
    }

    @Override
    public boolean hasRecipeTileMenu() {
        return true;
    }

    @Override
    public boolean isLoadingData() {
        return mUserContentService.isLoadingFeedItemsForCookbook(mCookbookId);
    }

    @Override
    public boolean isMoreDataAvailable() {
        return mUserContentService.hasMoreFeedItemsForCookbook(mCookbookId);
    }

    @Override
    public float getImageRatio() {
        return 1.33F;
    }

    /**
     * Receives results for every list posted on the bus, so shouldHandleEvent drops other list
     * types and other cookbooks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemsLoaded(FeedItemListChangedEvent event) {
        if (shouldHandleEvent(event.mListType, event.mIdentifier)) {
            setItems(event.mFeedItems);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemsLoadedError(FeedItemListChangedEvent.FeedItemListChangedErrorEvent event) {
        if (shouldHandleEvent(event.mListType, event.mIdentifier)) {
            if (getView() != null) {
                getView().showErrorState(event);
            }
        }
    }

    // list type 0 is the cookbook feed item list
    public boolean shouldHandleEvent(int listType, String identifier) {
        return listType == 0 && FieldHelper.equals(identifier, this.mCookbookId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemDeletedEvent(CookbookFeedItemDeletedEvent event) {
        deleteFeedItem(event.mCookbookId, event.mFeedItemId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemMoved(CookbookFeedItemMovedEvent event) {
        if (event.mFeedItem != null) {
            deleteFeedItem(event.mFromCookbookId, event.mFeedItem.getId());
        }
    }

    private void deleteFeedItem(String cookbookToRemoveFrom, String feedItemToRemove) {
        // Move events report the source cookbook, so a presenter showing any other cookbook
        // ignores them here.
        if (FieldHelper.equals(mCookbookId, cookbookToRemoveFrom)) {
            // Only the first matching item is removed; the break ends the for-each right after the
            // removal, so iteration never continues over the list it just modified.
            for (BaseFeedItem feedItem : getItems()) {
                if (TextUtils.equals(feedItem.getId(), feedItemToRemove)) {
                    getItems().remove(feedItem);
                    break;
                }
            }
            // Re-renders either way, so removing the last item switches the view to the empty
            // state.
            if (getView() != null) {
                if (getItems().isEmpty()) {
                    getView().showEmptyState();
                } else {
                    getView().showItems();
                }
            }
        }
    }

    /**
     * No threadMode is given, so this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onUserRequestsItemDelete(FeedItemDeleteRequestedEvent event) {
        if (event.mFeedItem != null)
            mFeedItemToDelete = event.mFeedItem.getId();
    }

    @Subscribe
    public void onDeleteCookbookItemConfirmed(StandardDialogButtonEvent event) {
        // The dialog type check keeps answers from other dialogs from triggering a delete, and a
        // positive answer with no recorded id does nothing. The local list is not changed here; it
        // is updated when a delete event comes back.
        if (event.getDialogType() == StandardDialog.StandardDialogType.COOKBOOK_DELETE_COOKBOOK_ITEM && event.getPositive() && !FieldHelper.isEmpty(mFeedItemToDelete)) {
            TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK_CONFIRM").post();
            mUserContentService.deleteFeedItemFromCookbook(mFeedItemToDelete, mCookbookId);
        } else if (event.getDialogType() == StandardDialog.StandardDialogType.COOKBOOK_DELETE_COOKBOOK_ITEM && !event.getPositive()) {
            mFeedItemToDelete = null;
        }
    }
}
