/*
 * Loads the essentials articles through UltronService and feeds them to the list view. Results
 * come back as EventBus events, which reach the presenter only while it is registered, from
 * onResume to onPause. On success it stores the list and calls onItemsReceived; on failure it
 * calls showError. A click by position opens the details and posts a page-view track event.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import com.solrilia.kitchenstories.event.EssentialsLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.service.api.UltronService;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EssentialListPresenter implements EssentialListContract.EssentialListPresenter {
    private EssentialListContract.EssentialListView mEssentialListView;

    /**
     * Null until a load succeeds; both loadDataIfNeeded and the fragment treat null as not loaded.
     */
    protected List<Article> mItems;

    @Inject UltronService mUltronService;
    @Inject EventBus mEventBus;

    public EssentialListPresenter(EssentialListContract.EssentialListView essentialListView) {
        mEssentialListView = essentialListView;
    }

    @Override public void onPause() {
        mEventBus.unregister(EssentialListPresenter.this);
    }

    @Override public void onResume() {
        mEventBus.register(EssentialListPresenter.this);
        if (mItems != null) {
            mEssentialListView.hideEmptyViews();
        }
    }

    @Override public void loadDataIfNeeded() {
        // Skips the request while one is running or once items exist, so repeated resumes and
        // retries do not start a second load.
        if (!mUltronService.isLoadingEssentials() && mItems == null) {
            mUltronService.loadEssentials();
        }
    }

    @Override public void onEssentialsItemClicked(int position) {
        // Rejects a null list and any out-of-range position, such as -1 from a row that has left
        // the adapter.
        if (mItems == null || position < 0 || position >= mItems.size()) return;
        Article article = mItems.get(position);
        mEssentialListView.showDetails(position, article);
        sendEssentialTrackEvent(article);
    }

    private void sendEssentialTrackEvent(Article essential) {
        TrackEvent.pageviewPost(TrackEvent.pageEvent("PAGE_KITCHEN_ESSENTIALS_DETAIL").addArticle(essential));
    }

    @Override public List<Article> getItems() {
        return mItems;
    }

    /**
     * MAIN mode delivers the event on the UI thread, where the view can be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEssentialsLoaded(EssentialsLoadedEvent essentialsLoadedEvent) {
        mItems = essentialsLoadedEvent.essentials;
        mEssentialListView.onItemsReceived();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEssentialsLoadedFailed(EssentialsLoadedEvent.FailedEssentialsLoadedEvent essentialsLoadedEvent) {
        mEssentialListView.showError(essentialsLoadedEvent);
    }
}
