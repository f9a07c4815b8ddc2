/*
 * Loads the list of featured searches from UltronService and serves it to the view by position.
 * loadFirstPage only sends the request; the answer comes back as events on the main thread, which
 * store the list and switch the view to items, empty or error state. The list is a single page, so
 * next-page loading and position callbacks do nothing. Deep links either launch another screen,
 * load one featured search by id and open its detail when it arrives, or are ignored.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.base.event.FeaturedSearchItemLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeaturedSearchLoadedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FeaturedSearchPresenter
        extends BasePresenterImpl<FeaturedSearchContract.FeaturedSearchView>
        implements FeaturedSearchContract.Presenter {

    protected List<FeaturedSearchItem> mFeaturedSearchItems;
    @Inject
    UltronService mUltronService;

    public FeaturedSearchItem getFeaturedSearchItem(int position) {
        // Returns null instead of throwing for a position at or past the end; with 5 items,
        // position 5 gives null.
        return getItemCount() > position ? mFeaturedSearchItems.get(position) : null;
    }

    @Override
    public void onResume() {
        // An empty list counts as not loaded, so a screen whose last load returned no items loads
        // again on every resume.
        if (!isFirstPageLoaded()) {
            loadFirstPage();
        } else {
            getView().showItems();
        }
    }

    @Override
    public boolean isLoadingData() {
        return false;
    }

    @Override
    public boolean isMoreDataAvailable() {
        return false;
    }

    public boolean isFirstPageLoaded() {
        return mFeaturedSearchItems != null && mFeaturedSearchItems.size() > 0;
    }

    @Override
    public void loadFirstPage() {
        if (getView() != null) {
            getView().showLoadingState();
        }

        mUltronService.loadFeaturedSearch();
    }

    @Override
    public void loadNextPage() {
    }

    @Override
    public int getItemCount() {
        return mFeaturedSearchItems == null ? 0 : mFeaturedSearchItems.size();
    }

    @Override
    public void notifyRecyclerViewPositionReached(int positionInData) {
    }

    @Override
    public void open(@NonNull FeaturedSearchItem currentItem) {
        if (getView() != null) {
            getView().openFeaturedSearchDetail(currentItem);
        }
    }

    @Override
    public void handleExternal(Context context, ActivityData deepLinkData) {
        if (getView() != null && deepLinkData != null) {
            // Type 7 hands the data to BaseActivity to launch, and type 8 loads the featured
            // search whose id is in mStringData, which onFeaturedSearchItemLoaded then opens. Type
            // 6 is accepted without action, and any other type only logs a warning.
            if (deepLinkData.mDataType == 7) {
                BaseActivity.launchFromExternal(context, deepLinkData);
            } else if (deepLinkData.mDataType == 8) {
                mUltronService.loadFeaturedSearchById(deepLinkData.mStringData);
            } else if (deepLinkData.mDataType != 6) {
                Timber.w("unknown deeplinkType in handleExternal");
            }
        } else {
            Timber.w("null pointer in handleExternal");
        }
    }

    @Override
    public void trackSearchBarClick() {
        TrackEvent.event("SEARCHBAR_CLICK").add("OPEN_FROM", "CATEGORIES").post();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeaturedSearchLoaded(FeaturedSearchLoadedEvent event) {
        // The list is stored even when null or empty; getItemCount then gives 0, and the next
        // onResume loads again.
        mFeaturedSearchItems = event.mItems;
        if (getView() != null) {
            if (mFeaturedSearchItems == null || mFeaturedSearchItems.isEmpty()) {
                getView().showEmptyState();
            } else {
                getView().showItems();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeaturedSearchLoadedError(FeaturedSearchLoadedEvent.FailedFeaturedSearchLoadedEvent event) {
        if (getView() != null) {
            getView().showErrorState(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeaturedSearchItemLoaded(FeaturedSearchItemLoadedEvent event) {
        // The item fetched by id opens its detail screen through open, which drops it if no view
        // is attached.
        open(event.mItem);
    }
}
