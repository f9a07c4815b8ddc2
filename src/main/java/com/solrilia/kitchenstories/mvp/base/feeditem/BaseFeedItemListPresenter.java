/*
 * Holds the loaded feed items for a grid view and answers the adapter's and tiles' queries about
 * them. A null item list means the first page is not loaded yet. onResume either shows the held
 * items again or starts loadFirstPage and shows the loading state. Like state and like actions go
 * through FeedItemTileHelper with the injected user services.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListPresenterMethods;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListViewMethods;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseFeedItemListPresenter<V extends BaseFeedItemListViewMethods> extends BasePresenterImpl<V> implements BaseFeedItemListPresenterMethods<V> {
    @Inject public UserService mUserService;
    @Inject public UserContentService mUserContentService;
    /**
     * Null until a page is set; an empty list still counts as loaded and leads to the empty state.
     */
    protected ArrayList<? extends BaseFeedItem> mFeedItems;

    @Override
    public void onResume() {
        if(isFirstPageLoaded()) {
            setItems(mFeedItems);
        }
        else {
            // Skipping the load while one is running keeps each resume from starting another
            // request.
            if(!isLoadingData()) {
                loadFirstPage();
            }
            if(getView() != null) {
                getView().showLoadingState();
            }
        }
    }

    public void setItems(List<? extends BaseFeedItem> feedItems) {
        // The list is copied so later changes to the caller's list do not alter what the adapter
        // reads.
        mFeedItems = feedItems == null ? null : new ArrayList<>(feedItems);
        if(getView() != null) {
            if(FieldHelper.isEmpty(mFeedItems)) {
                getView().showEmptyState();
            }
            else {
                getView().showItems();
            }
        }
    }

    public List<? extends BaseFeedItem> getItems() {
        return mFeedItems;
    }

    @Override
    public BaseFeedItem getItemAtPosition(int position) {
        // Negative or out-of-range positions, and a missing list, give null rather than throwing.
        return mFeedItems != null && position >= 0 && mFeedItems.size() > position ? mFeedItems.get(position) : null;
    }

    @Override
    public boolean hasRecipeTileMenu() {
        return false;
    }

    @Override
    public float getImageRatio() {
        return 0.75f;
    }

    @Override
    public void notifyRecyclerViewPositionReached(final int position) {
    }

    public boolean isFirstPageLoaded() {
        return mFeedItems != null;
    }

    @Override
    public int getItemCount() {
        return mFeedItems != null ? mFeedItems.size() : 0;
    }

    @Override
    public boolean isLiked(BaseFeedItem feedItem) {
        return FeedItemTileHelper.isLiked(feedItem, mUserContentService);
    }

    @Override
    public int getLikeCount(BaseFeedItem item) {
        int likeCount = 0;
        if(item != null) {
            // The user's own like adds one: an item with 12 likes that the user has liked reports
            // 13.
            likeCount = item.getLikeCount() + (isLiked(item) ? 1 : 0);
        }
        return likeCount;
    }

    @Override
    public int toggleLike(BaseFeedItem feedItem) {
        return FeedItemTileHelper.toggleLike(feedItem, getView(), mUserContentService, mUserService.isLoggedIn(), "RECIPE_TILE");
    }


    @Override
    public void startVideo(BaseFeedItem feedItem) {
        FeedItemTileHelper.startVideo(feedItem, getView(), "RECIPE_TILE");
    }

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        if(feedItem != null && getView() != null) {
            getView().showDetails(feedItem);
        }
        else {
            Timber.w("recipe or feed view is null");
        }
    }
}
