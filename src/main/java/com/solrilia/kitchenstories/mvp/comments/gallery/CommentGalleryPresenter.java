/*
 * Supplies the gallery with the comment images of one feed item. It starts either from images
 * passed to setPresenterData or by loading the first page through the PageablePageLoader that
 * CommentService returns. A loaded page becomes the new mImages, and the view is then told to
 * refresh. A non-null mImages counts as the first page being loaded. setPresenterData and
 * injection must both happen before getPageablePageLoaderInstance, which reads mFeedItem and
 * mCommentService.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerPresenterImpl;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImagePage;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CommentGalleryPresenter extends BaseRecyclerPresenterImpl<CommentGalleryContract.ViewMethods, CommentImage, CommentImagePage> implements CommentGalleryContract.PresenterMethods {
    @Inject
    CommentService mCommentService;
    private BaseFeedItem mFeedItem;
    /**
     * The loading observable is kept so restoreSubscribersIfNeeded can subscribe again and receive
     * the cached result. It is cleared on failure.
     */
    private Observable<List<CommentImage>> mLoadPageObservable;
    private List<CommentImageUiModel> mImages;

    public void setPresenterData(BaseFeedItem feedItem, List<CommentImageUiModel> loadedImages) {
        mFeedItem = feedItem;
        mImages = loadedImages;
    }

    @Override
    public PageablePageLoader<CommentImage, CommentImagePage> getPageablePageLoaderInstance() {
        PageablePageLoader<CommentImage, CommentImagePage> pageablePageLoader = mCommentService.getCommentImagesForFeedItem(mFeedItem.getId());
        // This branch runs only when images were passed in at launch. With none, the loader is
        // returned untouched.
        if (!FieldHelper.isEmpty(mImages)) {
            pageablePageLoader.setLoadedData(null, 2, false);
        }
        return pageablePageLoader;
    }

    @Override
    public void notifyRecyclerViewPositionReached(int position) {
        // not used -> do nothing
    }

    @Override
    public void onResume() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // The method returns early when there is no feed item, while a load is running, or once
        // images exist. In the last case the view is still refreshed. For example, opened with 12
        // preloaded images, onResume sends no request and the view shows those 12.
        if (mFeedItem == null || isLoadingData() || isFirstPageLoaded()) {
            if (isFirstPageLoaded() && getView() != null) {
                getView().notifyImagesLoaded();
            }
            return;
        }
        if (getView() != null) {
            getView().showLoadingState();
        }
        // Error responses go to onPageLoadedFailed and are dropped, and successes are reduced to
        // their data. cache() replays that result to every later subscriber.
        mLoadPageObservable = mPageablePageLoader.mObservable.filter(response -> {
            if (response.getError() != null) {
                onPageLoadedFailed(response.getError());
                return false;
            }
            return true;
        }).map(response -> response.getData()).cache();
        // The subscription is set up before loadMore starts the request, so the response already
        // has a receiver.
        startLoadingFirstPage();
        mPageablePageLoader.loadMore();
    }

    private void startLoadingFirstPage() {
        if (mLoadPageObservable != null) {
            mDisposables.add(mLoadPageObservable.subscribe((comments) -> onPageLoaded(comments)));
        }
    }

    private void onPageLoaded(List<CommentImage> comments) {
        if (getView() != null) {
            // The page is stored only while a view is attached. A page arriving while detached
            // leaves mImages unchanged, so isFirstPageLoaded stays false.
            mImages = mCommentService.mergeCommentImageListsHelper(comments, null, null);
            getView().notifyImagesLoaded();
        }
    }

    private void onPageLoadedFailed(ErrorEvent error) {
        // Clearing the observable stops restoreSubscribersIfNeeded from subscribing to the failed
        // load.
        mLoadPageObservable = null;
        if (getView() != null) {
            getView().showErrorState(error);
        }
    }

    /**
     * Returns the image at the given position. If it has a sub path and a file name, it is first
     * replaced by the latest CommentImageUiModel the comment service holds for them.
     */
    @Override
    public CommentImageUiModel getImage(int position) {
        // The result stays null when hasPosition rejects the position.
        CommentImageUiModel commentImageUiModel = null;
        if (FieldHelper.hasPosition(mImages, position)) {
            commentImageUiModel = mImages.get(position);
            if (!FieldHelper.isEmpty(commentImageUiModel.getSubPath())
                    && !FieldHelper.isEmpty(commentImageUiModel.getFileName())) {
                commentImageUiModel = mCommentService.getLatestImageUiModel(commentImageUiModel.getSubPath(), commentImageUiModel.getFileName());
                // Writing the refreshed model back means the list later passed to the detail
                // screen also holds it.
                mImages.set(position, commentImageUiModel);
            }
            commentImageUiModel = mImages.get(position);
        }
        return commentImageUiModel;
    }

    public boolean isFirstPageLoaded() {
        // An empty list also counts as loaded. After a load returning no images, loadFirstPage
        // only refreshes the view, and getItemCount gives 0.
        return mImages != null;
    }

    @Override
    public int getItemCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    protected void restoreSubscribersIfNeeded() {
        if (mLoadPageObservable != null) {
            // Subscribing again to the cached observable delivers the already received page
            // without a new request.
            startLoadingFirstPage();
        }
    }

    @Override
    public void openCommentImageDetailAtPosition(int position) {
        // The bounds check means a tap on an index that is no longer in mImages does nothing.
        if (getView() != null && position >= 0 && mImages != null && position < mImages.size()) {
            getView().openCommentImageDetailAtPosition(mImages, position);
        }
    }
}
