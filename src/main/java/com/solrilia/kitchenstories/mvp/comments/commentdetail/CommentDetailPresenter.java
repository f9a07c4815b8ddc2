/*
 * Drives a comment thread screen that shows one parent comment, its paged answers and any replies
 * posted in this session. The parent is either passed in or, when only an id from activity data is
 * known, fetched through a cached Single that also brings the feed item. Answers come from a
 * cached Observable built on the page loader's stream. Both are cached, so
 * restoreSubscribersIfNeeded can reattach them. Items are shown only once the parent is known, so
 * an answers failure that happens before that is held in a flag and reported after the parent
 * arrives. getComment maps adapter rows to the parent, the loaded answers and then the new
 * replies.
 */
package com.solrilia.kitchenstories.mvp.comments.commentdetail;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.Constants;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.model.ui.base.ResultListUiModel;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.UltronErrorHelper;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBasePresenter;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentPage;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

import io.reactivex.Observable;
import io.reactivex.Single;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

/**
 * A presenter to handle a single comment with its answers
 */
public class CommentDetailPresenter extends CommentListBasePresenter<CommentDetailContract.ViewMethods, Comment, CommentPage> implements CommentDetailContract.PresenterMethods {

    /**
     * Key for both the answers page loader and the parent request; it stays null if the
     * constructor gets neither a comment nor activity data.
     */
    private String mParentCommentId;
    private Comment mParentComment;
    /**
     * True only when the screen was opened by id through activity data; hasHeaderView also
     * requires a feed item.
     */
    private boolean mShouldShowHeader = false;
    /**
     * Cached stream of answer lists; only successful pages pass through it.
     */
    private Observable<List<Comment>> mLoadAnswersObservable;
    /**
     * Non-null exactly while a parent request is pending; it is cleared on success and on failure,
     * and isLoadingData relies on that.
     */
    private Single<Comment> mLoadParentSingle;
    /**
     * Set only when answers fail before the parent is known, so the error can be shown once
     * onParentLoaded runs.
     */
    private boolean mAnswersLoadFailed = false;

    public CommentDetailPresenter(Comment parentComment, ActivityData activityData, BaseFeedItem feedItem) {
        super();
        mFeedItem = feedItem;
        mParentComment = parentComment;
        if (parentComment != null) {
            mParentCommentId = parentComment.getId();
        } else if (activityData != null){
            mParentCommentId = activityData.mStringData;
            mShouldShowHeader = true;
        }

    }

    @Override
    public PageablePageLoader<Comment, CommentPage> getPageablePageLoaderInstance() {
        return mCommentService.getCommentAnswers(mParentCommentId);
    }

    @Override
    public void onResume() {
        if (!isFirstPageLoaded() && !isLoadingData()) {
            loadFirstPage();
        }
        // Items are never shown without a parent, because row 0 of the list is always the parent
        // comment.
        if (mParentComment != null && getView() != null) {
            getView().showItems();
        }
    }

    @Override
    public boolean isLoadingData() {
        // A pending parent request counts as loading, so onResume does not start a second load.
        return mLoadParentSingle != null || super.isLoadingData();
    }

    /**
     * Load initial data
     */
    @Override
    public void loadFirstPage() {
        if (mParentComment == null) {
            // The Single is reused if it already exists; cache() lets a resubscription get the
            // stored result instead of sending a new request.
            if (mLoadParentSingle == null) {
                mLoadParentSingle = mCommentService
                    .getSingleCommentWithFeedItem(mParentCommentId).cache();
            }
            if (getView() != null) {
                getView().showLoadingState();
            }
            subscribeToLoadParentSingle();
        }
        // Answers are requested only if none are stored yet; the subscription is attached before
        // loadMore starts the request.
        if (mComments == null) {
            if (mLoadAnswersObservable == null) {
                mLoadAnswersObservable = createLoadAnswersObservable().cache();
            }
            subscribeToLoadAnswersObservable();
            mPageablePageLoader.loadMore();
        }
    }

    //region Single/Observable setup

    private Observable<List<Comment>> createLoadAnswersObservable() {
        return mPageablePageLoader.mObservable
                // Filter because we only want to handle successes in our onNext
                .filter(isResultListUiModel -> {
                    if (isResultListUiModel.getError() != null) {
                        onAnswersPageUpdatedFailed(isResultListUiModel.getError());
                        return false;
                    } else {
                        return true;
                    }
                }).map(ResultListUiModel::getData);
    }

    /**
     * Attach the loadAnswersObservable to the presenter's disposable holder
     */
    private void subscribeToLoadAnswersObservable() {
        if (mLoadAnswersObservable != null) {
            mDisposables.add(mLoadAnswersObservable.subscribe(this::onAnswersPageUpdated,
                    throwable -> onAnswersPageUpdatedFailed(UltronErrorHelper.INSTANCE.getOrCreateErrorEventFromThrowable(throwable))));
        }
    }

    private void onAnswersPageUpdatedFailed(ErrorEvent errorEvent) {
        // With no parent yet, the error is deferred through the flag; with a parent, the view
        // shows the error right away.
        mAnswersLoadFailed = mParentComment == null;
        if (getView() != null && mParentComment != null) {
            //default error state without a message
            getView().showErrorState(new ErrorEvent(Constants.NO_MESSAGE, 8), R.string.comment_replies_loaded_failed);
        }
    }

    private void onAnswersPageUpdated(List<Comment> newData) {
        // The stored list is replaced by the emitted one, and any deferred error is cleared.
        mComments = newData;
        mAnswersLoadFailed = false;
        if (getView() != null && mParentComment != null) {
            getView().showItems();
        }
    }

    private void subscribeToLoadParentSingle() {
        if (mLoadParentSingle != null) {
            mDisposables.add(mLoadParentSingle.subscribe(
                this::onParentLoaded
                , this::onParentLoadedFailed));
        }
    }

    /**
     * It's important to set the new loadPageSingle to null, as
     * we use this to see if we need to call loadFirstPage()
     *
     * @param parent The loaded parentComment
     */
    private void onParentLoaded(Comment parent) {
        //release single reference 'cause we are finished
        mLoadParentSingle = null;
        mParentComment = parent;
        // The feed item is taken from the wrapper on the loaded parent, or is null when the parent
        // has none.
        mFeedItem = parent.getFeedItem() != null ? parent.getFeedItem().getFeedItem() : null;
        if (getView() != null) {
            // Reports an answers failure that arrived while the parent was still loading, and
            // shows it only once.
            if (mAnswersLoadFailed) {
                mAnswersLoadFailed = false;
                //default error state without a message
                getView().showErrorState(new ErrorEvent(Constants.NO_MESSAGE, 8), R.string.comment_replies_loaded_failed);
            } else {
                getView().showItems();
            }
        }
    }

    /**
     * It's important to set the new loadPageSingle to null, as
     * we use this to know if there is an ongoing request
     *
     * @param throwable the thrown exception during the call
     */
    private void onParentLoadedFailed(Throwable throwable) {
        mLoadParentSingle = null;
        if (getView() != null) {
            getView().showErrorState(UltronErrorHelper.INSTANCE.getOrCreateErrorEventFromThrowable(throwable));
        }
    }

    //endregion

    //region Getter

    public boolean isFirstPageLoaded() {
        // Requires both the answers and the parent, so a screen opened by id reloads until both
        // have arrived.
        return mComments != null && mParentComment != null;
    }

    //first view always is the parentComment and therefore we add one to our list size
    @Override
    public int getCommentsCount() {
        return super.getCommentsCount() + 1;
    }

    @Override
    public Comment getComment(int adapterPosition) {
        //No headerComment, reduce adapterPosition by 1 for parent comment
        int listPosition;
        // Any negative result maps to the parent. For example, with a header, adapter positions 0
        // and 1 give the parent and position 3 gives mComments.get(1).
        if (hasHeaderView()) {
            listPosition = adapterPosition - 2;
        } else {
            listPosition = adapterPosition - 1;
        }
        Comment comment;
        if (listPosition < 0) {
            comment = mParentComment;
        } else if (FieldHelper.hasPosition(mComments, listPosition)) {
            comment = mComments.get(listPosition);
        } else {
            // Past the loaded answers, the index continues into mNewComments. For example, with 5
            // answers and no header, adapter position 7 gives list index 6, which becomes
            // new-comment index 1; an index out of range gives null.
            if(!FieldHelper.isEmpty(mComments)) {
                listPosition = listPosition - mComments.size();
            }
            comment = FieldHelper.hasPosition(mNewComments, listPosition) ? mNewComments.get(listPosition) : null;
        }
        return comment;
    }

    @Override
    protected void addNewComment(Comment comment) {
        mNewComments.add(comment);
    }

    //endregion

    @Override
    public Tooltip.Gravity getTooltipGravity() {
        return Tooltip.Gravity.TOP;
    }

    @Override
    public boolean hasHeaderView() {
        return mFeedItem != null && mShouldShowHeader;
    }

    @Override
    public boolean isNewestReply(Comment comment) {
        // Compares by reference, so only the exact object last added counts as the newest reply.
        return !FieldHelper.isEmpty(mNewComments)
                && mNewComments.get(mNewComments.size() - 1) == comment;
    }

    @Override
    public void replyToComment(Comment comment) {
        if (comment != null && getView() != null) {
            getView().enterReply(false);
            TrackEvent.event("BUTTON_REPLY_COMMENT").add("OPEN_FROM", "THREAD")
                .add("COMMENT_ID", mParentComment == null ? "" : mParentComment.getId()).post();
        }
    }

    @Override
    public int getNewestCommentPosition() {
        // Subtracts 2 when more pages exist, otherwise 1. For example, 10 items give 8 or 9.
        return getItemCount() - (isMoreDataAvailable() ? 2 : 1);
    }

    @Override
    public void openFeedDetail() {
        if (getView() != null) {
            // Feed items that are neither recipes nor articles open nothing.
            if (mFeedItem instanceof BaseRecipe) {
                getView().openRecipe((BaseRecipe) mFeedItem);
            } else if (mFeedItem instanceof Article) {
                getView().openArticle((Article) mFeedItem);
            }
        }
    }

    @Override
    public BaseFeedItem getFeedItem() {
        return mFeedItem;
    }

    @Override
    public Comment getParentComment() {
        return mParentComment;
    }

    @Override
    public Comment getNewestReply() {
        Comment newestReply = null;
        if (!FieldHelper.isEmpty(mNewComments)) {
            newestReply = mNewComments.get(mNewComments.size() - 1);
            // Sets the parent id on the stored reply object itself before returning it.
            newestReply.setParent(mParentCommentId);
        }
        return newestReply;
    }

    @Override
    public int getNewReplyCount() {
        return mNewComments != null ? mNewComments.size() : 0;
    }

    /**
     * Not used in comment detail
     */
    @Override
    public void notifyRecyclerViewPositionReached(int firstVisibleItemPositon) {
    }

    @Override
    protected void restoreSubscribersIfNeeded() {
        // Reattaches the cached parent and answer streams before the base class restores its own
        // subscribers.
        if (mLoadAnswersObservable != null) {
            subscribeToLoadAnswersObservable();
        }
        if (mLoadParentSingle != null) {
            subscribeToLoadParentSingle();
        }
        super.restoreSubscribersIfNeeded();
    }

    @Override
    protected void trackEnterCommentClick() {
        // Sends an empty comment id while the parent is still unknown.
        TrackEvent.event("BUTTON_ENTER_COMMENT").add("OPEN_FROM", "THREAD")
            .add("COMMENT_ID", mParentComment == null ? "" : mParentComment.getId()).post();
    }
}
