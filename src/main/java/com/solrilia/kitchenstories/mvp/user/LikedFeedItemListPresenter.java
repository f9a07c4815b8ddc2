/*
 * Drives the liked-items list from mUserContentService, showing cached likes at once or starting a
 * load whose result arrives as EventBus events. Events are accepted only when their list type is
 * 1. Unliking removes the item from the local list and remembers the item and its former index.
 * undoUnlike later hands both back to the service and reloads the list.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.base.event.FeedItemListChangedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListPresenter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikedFeedItemListPresenter extends BaseFeedItemListPresenter<LikedRecipeListContract.ViewMethods> implements LikedRecipeListContract.PresenterMethods<LikedRecipeListContract.ViewMethods> {

    /**
     * Item removed by the last unlike, null when there is nothing to undo.
     */
    private BaseFeedItem mLastUnlikedFeedItem;
    /**
     * Position the item had before removal, found in toggleLike.
     */
    private int mLastUnlikedFeedItemIndex;

    public LikedFeedItemListPresenter() {
    }

    @Override
    public void onResume() {
        List<BaseFeedItem> likes = mUserContentService.getLikes();
        if (likes != null) {
            // Cached likes are shown without a network round trip; only a null cache triggers
            // loading.
            setItems(likes);
        } else {
            loadFirstPage();
        }
    }

    @Override
    public void loadFirstPage() {
        if (getView() != null) {
            // The loading state is shown even if a load is already running, but a second load is
            // not started.
            getView().showLoadingState();
        }

        if (!isLoadingData()) {
            mUserContentService.loadLikes();
        }
    }

    @Override
    public void loadNextPage() {
        mUserContentService.loadMoreLikes();
    }

    @Override
    public boolean isLoadingData() {
        return mUserContentService.isLoadingLikes();
    }

    @Override
    public boolean isMoreDataAvailable() {
        return mUserContentService.hasMoreLikes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikesLoaded(FeedItemListChangedEvent event) {
        // Events for any list type other than 1 are ignored.
        if (shouldHandleEvent(event.mListType)) {
            setItems(event.mFeedItems);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikesLoadedError(FeedItemListChangedEvent.FeedItemListChangedErrorEvent event) {
        // Needs an attached view, since the error is only displayed, not stored.
        if (shouldHandleEvent(event.mListType) && getView() != null) {
            getView().showErrorState(event);
        }
    }

    @Override
    public float getImageRatio() {
        return 1.33F;
    }

    public boolean shouldHandleEvent(int listType) {
        return listType == 1;
    }

    @Override
    public int toggleLike(BaseFeedItem feedItem) {
        int lastUnlikedItemPosition = 0;
        List<? extends BaseFeedItem> items = getItems();
        // Linear search by id before the toggle. For items [A, B, C] and an unliked B, the loop
        // stops at 1.
        for (; lastUnlikedItemPosition < items.size(); lastUnlikedItemPosition++) {
            if (FieldHelper.equals(items.get(lastUnlikedItemPosition).getId(), feedItem.getId())) {
                break;
            }
        }

        int newLikeState = super.toggleLike(feedItem);

        // A state of 0 is treated as unliked; any other state leaves the list untouched.
        if (newLikeState == 0) {
            mLastUnlikedFeedItem = feedItem;
            mLastUnlikedFeedItemIndex = lastUnlikedItemPosition;
            // Removal happens here as well as in the adapter refresh, so the view sees the
            // shortened list.
            items.remove(lastUnlikedItemPosition);

            getView().showLikeRemoved();
            if (FieldHelper.isEmpty(items)) {
                getView().showEmptyState();
            }
        }
        return newLikeState;
    }

    public void undoUnlike() {
        // Without a remembered item, for example after a second tap, nothing happens.
        if (mLastUnlikedFeedItem != null) {
            TrackEvent.event("BUTTON_UNDO_UNLIKE_RECIPE").addFeedItem(mLastUnlikedFeedItem).add("OPEN_FROM", "SNACKBAR").post();

            // The stored index is passed along with the item, then both fields are reset so the
            // same unlike cannot be undone twice.
            mUserContentService.saveLike(mLastUnlikedFeedItem, mLastUnlikedFeedItemIndex);
            mLastUnlikedFeedItem = null;
            mLastUnlikedFeedItemIndex = 0;

            // The list is rebuilt from the service's likes rather than by reinserting locally.
            setItems(mUserContentService.getLikes());

            if (getView() != null) {
                getView().showItems();
            }
        }
    }
}
