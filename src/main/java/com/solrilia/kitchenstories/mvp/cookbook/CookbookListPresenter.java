/*
 * Holds the cookbook list read from the user content service and tells the view which state to
 * show. On resume it reuses a list it has already read; otherwise it starts a load unless one is
 * running. The service's result arrives later as a list-changed or error event on the main thread,
 * which rereads the list and updates the view. Adapters read rows through getCookbookAtPosition
 * and getItemCount, so the view must refresh whenever the list field changes.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import com.solrilia.kitchenstories.base.event.CookbookListChangedEvent;
import com.solrilia.kitchenstories.base.event.CookbookListEmptyEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookbookListPresenter extends BasePresenterImpl<CookbookListContract.CookbookListViewMethods> implements CookbookListContract.PresenterMethods {

    /**
     * Set by the members injector; package-private so it can be assigned directly.
     */
    UserContentService mUserContentService;
    /**
     * Null until a list has been read from the service. isFirstPageLoaded treats null as not
     * loaded yet, while an empty list means loaded with no cookbooks.
     */
    private List<Cookbook> mCookbookList;

    @Override
    public void onResume() {
        // The list is reread on every resume, so changes made while paused are picked up. If the
        // service has none yet, this stays null and the load branch runs.
        mCookbookList = mUserContentService.getCookbookList();

        if (isFirstPageLoaded() && getView() != null) {
            // we have loaded data in this presenter before and stored it
            if (FieldHelper.isEmpty(mCookbookList)) {
                getView().showEmptyState();
            } else {
                getView().showCookbookList();
            }
        } else if (!isLoadingData()) {
            loadFirstPage();
        }
    }

    @Override
    public boolean isLoadingData() {
        return mUserContentService.isLoadingCookbooks();
    }

    @Override
    public boolean isMoreDataAvailable() {
        // all of the users cookbooks are loaded on first page
        return false;
    }

    public boolean isFirstPageLoaded() {
        return mCookbookList != null;
    }

    @Override
    public void loadFirstPage() {
        if (getView() != null) {
            getView().showLoadingState();
        }
        // The load starts even without an attached view; a later onResume rereads the service's
        // list.
        mUserContentService.loadCookbooksOfUser();
    }

    @Override
    public void loadNextPage() {
        // all of the users cookbooks are loaded on first page
    }

    @Override
    public Cookbook getCookbookAtPosition(int position) {
        // Positions come from the adapter and must be below getItemCount. With no list this
        // returns null, and the tile holder skips binding in that case.
        return mCookbookList == null ? null : mCookbookList.get(position);
    }

    @Override
    public int getItemCount() {
        return mCookbookList == null ? 0 : mCookbookList.size();
    }

    @Override
    public void notifyRecyclerViewPositionReached(int position) {
        // all of the users cookbooks are loaded on first page
    }

    @Override
    public void showCookbookDetails(Cookbook cookbook) {
        if (getView() != null) {
            getView().showCookbookDetails(cookbook);
        }
    }

    @Override
    public void setCookbookListIsEmptyInActivity(boolean isEmpty) {
        // The flag is posted on the shared event bus rather than handed to the activity directly.
        mEventBus.post(new CookbookListEmptyEvent(isEmpty));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCookbookListChanged(CookbookListChangedEvent event) {
        if (getView() != null) {
            // The list is reread only while a view is attached; otherwise the field keeps its old
            // value until the next onResume.
            mCookbookList = mUserContentService.getCookbookList();

            if (mCookbookList == null || mCookbookList.isEmpty()) {
                getView().showEmptyState();
            } else {
                getView().showCookbookList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCookbookListChangedError(CookbookListChangedEvent.CookbookListChangedErrorEvent event) {
        if (getView() != null) {
            getView().showErrorState(event);
        }
    }
}
