/*
 * Loads a feed item's comment images page by page through UltronService and keeps them in one
 * growing page object for the grid. onResume sends the first request through loadFirstPage, and
 * scrolling sends later ones through loadNextPage. Answers arrive later as
 * CommentImagesLoadedEvent on the main thread. The first answer becomes the stored page, and each
 * later one is appended while its links replace the old ones. mLoadingState gates both paths: a
 * request needs a fitting state, and an answer is taken only while the state is 0.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.event.CommentImagesLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImagePage;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentImagesGalleryPresenter
        extends BasePresenterImpl<CommentImagesGalleryContract.ViewMethods>
        implements CommentImagesGalleryContract.PresenterMethods {

    @Inject
    UltronService mUltronService;

    private BaseFeedItem mFeedItem;

    private CommentImagePage mImages;

    // 0 while a request is pending, 1 once its result has arrived
    private int mLoadingState = 0;

    public void setPresenterData(final BaseFeedItem feedItem) {
        mFeedItem = feedItem;
    }

    @Override
    public void onResume() {
        // Each resume tries the first load. Once a page is stored, the guards in loadFirstPage
        // make this do nothing.
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // Runs only in state 0 with nothing stored yet. An empty link is passed where later
        // requests pass the next-page link.
        if (mFeedItem != null && isLoadingData() && !isFirstPageLoaded()) {
            if (getView() != null) {
                getView().showLoadingState();
            }
            mUltronService.getCommentImagesForFeedItem(mFeedItem.id, "");
        }
    }

    @Override
    public String getImageUrl(final int position) {
        String url = null;
        // Returns null, not an empty string, when nothing is loaded or the position is out of
        // range.
        if (mImages != null && mImages.data != null && position >= 0
                && position < mImages.data.size()) {
            url = mImages.data.get(position).image;
        }
        return url;
    }

    @Override
    public boolean isLoadingData() {
        return mLoadingState == 0;
    }

    @Override
    public boolean isMoreDataAvailable() {
        // Another page exists only when links.next is set and FieldHelper does not count it as
        // empty.
        return mImages != null && mImages.links != null && mImages.links.next != null
                && !FieldHelper.isEmpty(mImages.links.next);
    }

    public boolean isFirstPageLoaded() {
        return mImages != null;
    }

    @Override
    public void loadNextPage() {
        // Requires state 1, meaning the last answer has arrived, so repeated scroll triggers
        // cannot send two requests for the same link.
        if (!isLoadingData() && mFeedItem != null && mImages != null && mImages.links != null
                && !FieldHelper.isEmpty(mImages.links.next)) {
            mUltronService.getCommentImagesForFeedItem(mFeedItem.id, mImages.links.next);
            // Marks a request as pending. This blocks further loadNextPage calls and lets the
            // event handler accept the answer.
            mLoadingState = 0;
        }
    }

    @Override
    public int getItemCount() {
        return mImages != null && mImages.data != null ? mImages.data.size() : 0;
    }

    @Override
    public void notifyRecyclerViewPositionReached(final int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentImagesLoaded(final CommentImagesLoadedEvent event) {
        // Events for other feed items, events arriving in state 1 and events arriving without a
        // view are dropped. A dropped first answer leaves mImages null and the state at 0, so the
        // next onResume requests the first page again.
        if (getView() != null && mLoadingState == 0 && mFeedItem != null
                && event.mItemId.equals(mFeedItem.id)) {
            mLoadingState = 1;
            if (mImages == null) {
                mImages = event.mImages;
                getView().notifyImagesLoaded(true);
            } else {
                // For example, 20 stored images plus a page of 20 gives 40. The newer links then
                // drive the next loadNextPage.
                mImages.data.addAll(event.mImages.data);
                mImages.links = event.mImages.links;
                getView().notifyImagesLoaded(false);
            }
        }
    }

    @Override
    public void showImage(final int pos) {
        if (getView() != null && pos >= 0 && mImages != null && mImages.data != null
                && pos < mImages.data.size()) {
            // Hands over the whole stored list, not only the tapped image.
            getView().showImage(mImages.data, pos);
        }
    }

    @Override
    public void trackPageView() {
        // The origin is always recorded as PAGE_COMMENTS, together with the feed item.
        TrackEvent
                .pageviewPost(TrackEvent.pageEvent("PAGE_GALLERY").add("OPEN_FROM",
                        "PAGE_COMMENTS").addFeedItem(mFeedItem));
    }
}
