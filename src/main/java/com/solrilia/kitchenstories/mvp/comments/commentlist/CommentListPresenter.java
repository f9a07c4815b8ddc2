/*
 * Loads the first page of comments and the first page of comment images for a feed item together,
 * and drives the view's loading, empty, items and error states. loadFirstPage builds a single
 * cached stream that combines the latest output of both page loaders. It reports an error from
 * either side to the view and passes on only pairs with no error. Each pair stores the comment
 * list and the image list, and once both are non-null the first page counts as loaded. List
 * positions run as the optional gallery header, then comments added in this session (newest
 * first), then loaded comments.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.support.v4.util.Pair;

import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ui.base.ResultListUiModel;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBasePresenter;
import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentPage;

import io.reactivex.Observable;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

public class CommentListPresenter extends CommentListBasePresenter<CommentListContract.ViewMethods, Comment, CommentPage> implements CommentListContract.PresenterMethods {
    /**
     * Created in loadFirstPage for the same feed item as the comment loader, and advanced together
     * with it.
     */
    private PageablePageLoader<CommentImage, CommentImagePage> mPageableCommentImagesLoader;

    /**
     * Cached, so a later subscriber, for example through restoreSubscribersIfNeeded, gets the
     * earlier combined pairs replayed without a new request.
     */
    private Observable<Pair<List<Comment>, List<CommentImage>>> mCompletePageObservable;
    /**
     * Stays null until the first valid pair arrives; together with mComments it decides
     * isFirstPageLoaded.
     */
    private List<CommentImage> mFirstCommentImages;

    @Override
    public void setPresenterData(BaseFeedItem feedItem, ImageInfo newImageInfo) {
        mFeedItem = feedItem;

        // The image is queued only when both it and the upload list exist. The list receives the
        // standard camera file name, and the ImageInfo itself is kept as the next image.
        if (newImageInfo != null && mCommentImagesToUpload != null) {
            mNewCommentNextImageInfo = newImageInfo;

            mCommentImagesToUpload.add(ImageFileHelper.getStdCameraImageFileName(newImageInfo));
        }
    }

    @Override
    public PageablePageLoader<Comment, CommentPage> getPageablePageLoaderInstance() {
        return mCommentService.getCommentsForFeedItem(mFeedItem.getId());
    }

    @Override
    public void onResume() {
        if (mFeedItem != null) {
            // If the page is neither loading nor loaded, the load starts. Once loaded, the empty
            // or items state is applied again for a view that may be newly attached. While
            // loading, nothing happens here.
            if (!isLoadingData() && !isFirstPageLoaded()) {
                loadFirstPage();
            } else if (isFirstPageLoaded() && getView() != null) {
                if (FieldHelper.isEmpty(mComments) && FieldHelper.isEmpty(mNewComments)) {
                    getView().showEmptyState();
                } else {
                    getView().showItems();
                }
            }
        }
    }

    @Override
    public void addNewCommentReply(Comment newReply, int replyCount) {
        // A null reply, or one arriving before the first page exists, is dropped.
        if (newReply == null || !isFirstPageLoaded()) {
            return;
        }

        Comment parentComment = null;

        // The parent is searched for only among loaded comments, by matching its id to the reply's
        // parent; with no match, nothing changes.
        for (Comment comment : mComments) {
            if (FieldHelper.equals(comment.getId(), newReply.getParent())) {
                parentComment = comment;
                break;
            }
        }

        if (parentComment != null) {
            // Example: a parent with 2 replies and a replyCount of 3 ends at 5, and the new reply
            // is added to its recent answers.
            parentComment.setReplyCount(parentComment.getReplyCount() + replyCount);
            parentComment.getRecentAnswers().add(newReply);
        }
    }

    @Override
    public void loadFirstPage() {
        // The combined stream is built only once; later calls only subscribe again and call
        // loadMore on both loaders.
        if (mCompletePageObservable == null) {
            mPageableCommentImagesLoader = mCommentService.getCommentImagesForFeedItem(mFeedItem.getId());

            // emits only once both comments and comment images are loaded without error
            mCompletePageObservable = Observable.combineLatest(mPageablePageLoader.mObservable, mPageableCommentImagesLoader.mObservable, Pair::new)
                    .filter(pair -> {
                        // The comments side is checked first, so when both sides fail only the
                        // comment error reaches the view.
                        boolean pageIsValid = true;

                        if (pair.first.getError() != null) {
                            pageIsValid = false;
                            onPageUpdatedFailed(pair.first.getError());
                        } else if (pair.second.getError() != null) {
                            pageIsValid = false;
                            onPageUpdatedFailed(pair.second.getError());
                        }

                        return pageIsValid;
                    })
                    .map(pair -> new Pair<>(pair.first.getData(), pair.second.getData()))
                    .cache();
        }

        // Subscribing before the two loadMore calls puts the loading state on screen before the
        // requests start.
        subscribeCompletePage();

        mPageablePageLoader.loadMore();
        mPageableCommentImagesLoader.loadMore();
    }

    private void subscribeCompletePage() {
        if (mCompletePageObservable != null) {
            if (getView() != null) {
                getView().showLoadingState();
            }
            // Stored in mDisposables, so the subscription is released together with the
            // presenter's other subscriptions.
            mDisposables.add(mCompletePageObservable.subscribe(this::onPageUpdated));
        }
    }

    private void onPageUpdated(Pair<List<Comment>, List<CommentImage>> pair) {
        mComments = pair.first;
        mFirstCommentImages = pair.second;

        if (getView() != null) {
            // The empty state needs a non-null but empty comment list and no new comments; a null
            // list leads to showItems.
            if (mComments != null && FieldHelper.isEmpty(mComments) && FieldHelper.isEmpty(mNewComments)) {
                getView().showEmptyState();
            } else {
                getView().showItems();
            }
        }
    }

    private void onPageUpdatedFailed(ErrorEvent error) {
        if (getView() != null) {
            getView().showErrorState(error);
        }
    }

    /**
     * Both halves of the combined pair must have arrived; comments alone do not count as loaded.
     */
    public boolean isFirstPageLoaded() {
        return mComments != null && mFirstCommentImages != null;
    }

    @Override
    public List<CommentImageUiModel> getGalleryImages() {
        // Starts from the loaded images, then inserts each new comment's images at index 0.
        // Because mNewComments is newest first, new comments [B, A] with B the newest give A's
        // images, then B's, then the loaded ones.
        List<CommentImageUiModel> imageList = mCommentService.mergeCommentImageListsHelper(mFirstCommentImages, null, null);

        if (!FieldHelper.isEmpty(mNewComments)) {
            for (Comment comment : mNewComments) {
                imageList.addAll(0, mCommentService.mergeCommentImageListsHelper(comment));
            }
        }

        return imageList;
    }

    @Override
    public int getGalleryImagesCount() {
        // Before the first images arrive, the count is 0 whatever getNewCommentImagesCount
        // returns; otherwise 6 loaded plus 2 new gives 8.
        return mFirstCommentImages == null ? 0 : mFirstCommentImages.size() + getNewCommentImagesCount();
    }

    @Override
    public void openGallery() {
        if (getView() != null) {
            getView().openGallery(mFeedItem, getGalleryImages());
        }
    }

    @Override
    public Tooltip.Gravity getTooltipGravity() {
        // With the gallery header at the top, the tooltip points up; without it, the tooltip
        // points down.
        return hasHeaderView() ? Tooltip.Gravity.TOP : Tooltip.Gravity.BOTTOM;
    }

    @Override
    public boolean hasHeaderView() {
        // The header depends on the image count, so all comment positions shift by one as soon as
        // any image is counted.
        return getGalleryImagesCount() > 0;
    }

    @Override
    public boolean isNewestReply(Comment comment) {
        // Compares by identity with the first new comment, which addNewComment always places at
        // index 0.
        return !FieldHelper.isEmpty(mNewComments) && mNewComments.get(0) == comment;
    }

    @Override
    public void replyToComment(Comment comment) {
        if (getView() != null) {
            getView().openCommentDetail(comment, mFeedItem, true);
        }

        TrackEvent.event("BUTTON_REPLY_COMMENT")
                .add("OPEN_FROM", "OVERVIEW")
                .post();
    }

    @Override
    public Comment getParentComment() {
        // This list shows top-level comments, so there is no parent comment.
        return null;
    }

    @Override
    public int getNewestCommentPosition() {
        // The newest comment sits directly below the gallery header when there is one, otherwise
        // at the top.
        return hasHeaderView() ? 1 : 0;
    }

    @Override
    public Comment getComment(int position) {
        // Example: with a header and 2 new comments, position 3 becomes 2, which is outside the
        // new comments, then 2 - 2 = 0, giving mComments[0]. A position beyond both lists returns
        // null.
        int commentPosition = position;
        Comment comment;

        if (hasHeaderView()) {
            commentPosition--;
        }

        if (FieldHelper.hasPosition(mNewComments, commentPosition)) {
            comment = mNewComments.get(commentPosition);
        } else {
            commentPosition = FieldHelper.isEmpty(mNewComments) ? commentPosition : commentPosition - mNewComments.size();

            comment = FieldHelper.hasPosition(mComments, commentPosition) ? mComments.get(commentPosition) : null;
        }

        return comment;
    }

    @Override
    protected void addNewComment(Comment comment) {
        // Inserting at the front keeps mNewComments newest first, which isNewestReply and
        // getGalleryImages rely on.
        mNewComments.add(0, comment);
    }

    @Override
    protected void restoreSubscribersIfNeeded() {
        // Resubscribing replays the cached pair into mComments. This happens only when the stream
        // exists and no comments have been added in this session.
        if (mCompletePageObservable != null && FieldHelper.isEmpty(mNewComments)) {
            subscribeCompletePage();
        }

        super.restoreSubscribersIfNeeded();
    }

    @Override
    public void notifyRecyclerViewPositionReached(int position) {
        // Tracked at most once per presenter: state 2 is set right after the event is first
        // posted.
        if (position >= getItemCount() && !hasPresenterState(2)) {
            TrackEvent.event("NOTIFICATION_REACH_COMMENT_END").addFeedItem(mFeedItem).post();
            setPresenterState(2);
        }
    }

    @Override
    protected void trackEnterCommentClick() {
        TrackEvent.event("BUTTON_ENTER_COMMENT")
                .add("OPEN_FROM", "OVERVIEW")
                .post();
    }
}
