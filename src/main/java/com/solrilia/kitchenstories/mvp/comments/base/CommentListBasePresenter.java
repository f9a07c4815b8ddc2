/*
 * Base presenter for comment lists that counts rows from loaded and newly posted comments, stages
 * local image file paths for the next comment, and posts it. saveComment caches the CommentService
 * save call. On success, onCommentSavedSuccessful moves the staged paths onto the returned
 * comment, hands the comment to the subclass through addNewComment, then starts a cached image
 * upload. The like-toggle, save and upload streams live in fields, so restoreSubscribersIfNeeded
 * can attach new subscribers to work already running instead of starting it again. Subclasses
 * supply addNewComment and trackEnterCommentClick.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.content.Intent;
import android.graphics.Bitmap;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModel;
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess;
import com.solrilia.kitchenstories.base.util.CommentImageHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerPresenterImpl;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.Page;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * V is the view contract, and T and P are the item and page types passed to the recycler base
 * presenter.
 */
public abstract class CommentListBasePresenter<V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> extends BaseRecyclerPresenterImpl<V, T, P> implements BaseCommentListContract.BaseCommentListPresenterMethods<V> {
    @Inject protected KitchenPreferences mKitchenPreferences;
    @Inject protected CommentService mCommentService;
    @Inject protected UserService mUserService;
    @Inject UserContentService mUserContentService;

    /**
     * Last successful user model received. It is replaced only when a different one arrives.
     */
    private UserUiModelSuccess mUserData;

    /**
     * Created once, on the first register. It is cached so that later resubscriptions share one
     * upstream subscription.
     */
    private Observable mLikeCommentsObservable;
    private Single<Comment> mSaveCommentSingle;
    /**
     * Cleared when the upload completes or fails, so a restore subscribes only to an upload that is
     * still running.
     */
    private Observable<CommentImage> mUploadImagesObservable;

    protected BaseFeedItem mFeedItem;
    protected List<Comment> mComments;

    /**
     * Temp image target from CommentImageHelper.getNextTempCommentImageInfo. The view writes the
     * picked image to it, startImageUpload receives it, and it is reset to null after a successful
     * save.
     */
    protected ImageInfo mNewCommentNextImageInfo;
    protected List<Comment> mNewComments;
    /**
     * File paths of images staged for the next comment. addCommentImage stops at 10.
     */
    protected List<String> mCommentImagesToUpload;

    @Override
    public void resetCommentImageToUploadData() {
        if (mCommentImagesToUpload == null) {
            mCommentImagesToUpload = new ArrayList<>(10);
        }
    }

    @Override
    public void register(V view) {
        super.register(view);

        // On later registrations the field is already set, so no new like stream is fetched;
        // restoreSubscribersIfNeeded resubscribes it instead.
        if (mLikeCommentsObservable == null) {
            mLikeCommentsObservable = mUserContentService.getToggleCommentLikeObservable();
            if (mLikeCommentsObservable != null) {
                mLikeCommentsObservable = mLikeCommentsObservable.cache();
            }
            subscribeLikeCommentsObservable();
        }

        // User data listener
        mDisposables.add(mUserService.getUserData().subscribe(this::onUserDataUpdated));
    }

    /**
     * Models that are not success models are ignored, so an error keeps the previous user. Equal
     * data causes no redraw.
     */
    private void onUserDataUpdated(UserUiModel userData) {
        if (userData instanceof UserUiModelSuccess) {
            if (!userData.equals(mUserData)) {
                mUserData = (UserUiModelSuccess) userData;
                if (getView() != null) {
                    getView().showItems();
                }
            }
        }
    }

    @Override
    protected void restoreSubscribersIfNeeded() {
        // Each field is non-null only while its work is pending or, for likes, once created.
        // Because each is cached, resubscribing replays the result rather than repeating the
        // request.
        if (mLikeCommentsObservable != null) {
            subscribeLikeCommentsObservable();
        }
        if (mSaveCommentSingle != null) {
            subscribeSaveCommentSingle();
        }
        if (mUploadImagesObservable != null) {
            subscribeImageUploadObservable();
        }
    }

    @Override
    public UserUiModelSuccess getUserData() {
        return mUserData;
    }

    /**
     * For example, 20 loaded plus 2 posted in this session gives 22.
     */
    public int getCommentsCount() {
        return FieldHelper.getListSize(mComments) + FieldHelper.getListSize(mNewComments);
    }

    @Override
    public boolean isUserComment(int adapterPosition) {
        Comment comment = getComment(adapterPosition);
        // When no comment sits at the position, a null id is passed to isCurrentUser.
        return mUserService.isCurrentUser(comment == null ? null : comment.getAuthor().getId());
    }

    @Override
    public int getItemCount() {
        // For example, 22 comments plus a header plus a load-more row gives 24.
        return getCommentsCount() + (hasHeaderView() ? 1 : 0) + (isMoreDataAvailable() ? 1 : 0);
    }

    @Override
    public void openImageAtPosition(List<CommentImageUiModel> commentImages, int position) {
        if (getView() != null && commentImages != null) {
            getView().openCommentImageDetailAtPosition(commentImages, position);
        }
    }

    @Override
    public List<CommentImageUiModel> getImagesForComment(Comment comment) {
        return mCommentService.mergeCommentImageListsHelper(comment);
    }

    public int getNewCommentImagesCount() {
        // Sums the local images of comments posted here. For example, new comments with 3 and 1
        // images give 4.
        int count = 0;
        if (!FieldHelper.isEmpty(mNewComments)) {
            for (Comment comment : mNewComments) {
                count += comment.getLocalImages().size();
            }
        }
        return count;
    }

    @Override
    public int getCommentImagesToUploadCount() {
        return mCommentImagesToUpload == null ? 0 : mCommentImagesToUpload.size();
    }

    @Override
    public Bitmap getCommentImageToUpload(int pos) {
        // Out-of-range or missing data returns null. Otherwise each call scales and crops the file
        // again from its path.
        return mCommentImagesToUpload == null || pos < 0 || pos >= mCommentImagesToUpload.size()
                ? null : ImageScalingHelper.getScaledAndCroppedBitmap(KitchenStoriesApp.getAppContext(),
                new ImageInfo(1, null, mCommentImagesToUpload.get(pos))
        );
    }

    @Override
    public long getCommentImageToUploadHashCode(int pos) {
        // The path's hash serves as the item id, and 0 marks an out-of-range position.
        return mCommentImagesToUpload == null || pos < 0 || pos >= mCommentImagesToUpload.size()
                ? 0
                : mCommentImagesToUpload.get(pos).hashCode();
    }

    @Override
    public void removeCommentImageToUpload(int position) {
        // Refused while state 4 is set. saveComment sets it and clearIsSavingCommentState clears
        // it, so staged images cannot change during a save.
        if (mCommentImagesToUpload == null || position < 0 || position >= mCommentImagesToUpload.size() || hasPresenterState(4)) {
            return;
        }

        // The file is deleted before its path is dropped, so no untracked temp file is left
        // behind.
        CommentImageHelper.deleteCommentImage(KitchenStoriesApp.getAppContext(), mCommentImagesToUpload.get(position));
        mCommentImagesToUpload.remove(position);
        if (getView() != null) {
            getView().notifyNewCommentImagesChanged();
        }
    }

    @Override
    public boolean hasSeenProfilePictureTooltip() {
        return mKitchenPreferences.getHasSeenProfilePictureTooltip();
    }

    @Override
    public void openEditProfileActivity() {
        if (getView() != null) {
            getView().openEditProfileActivity();
        }
    }

    @Override
    public void setHasSeenProfilePictureTooltip() {
        mKitchenPreferences.setHasSeenProfilePictureTooltip(true);
    }

    @Override
    public void onEnterComment() {
        // Logged-in users only trigger tracking. Others are sent to login.
        if (mUserService.isLoggedIn()) {
            trackEnterCommentClick();
        } else if (getView() != null) {
            getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_COMMENT);
        }
    }

    @Override
    public void saveComment(String text) {
        // Nothing is sent when the text is empty and no image is staged.
        if (FieldHelper.isEmpty(text) && (mCommentImagesToUpload == null || mCommentImagesToUpload.size() <= 0)) {
            return;
        }

        setPresenterState(4);

        // Cached, so a restore after re-registration gets the same outcome instead of a second
        // save.
        mSaveCommentSingle = mCommentService.saveComment(text, mFeedItem, getParentComment()).cache();
        subscribeSaveCommentSingle();

        // Analytics
        TrackEvent.event("BUTTON_COMMENT_SENT")
                  .add("IMAGES", FieldHelper.getListSize(mCommentImagesToUpload))
                  .addFeedItem(mFeedItem)
                  .post();
    }

    /**
     * Progress is shown on every subscribe, including restores. Nothing happens before
     * mDisposables exists.
     */
    private void subscribeSaveCommentSingle() {
        if (mDisposables != null && mSaveCommentSingle != null) {
            if (getView() != null) {
                getView().showCommentSaveInProgress();
            }
            mDisposables.add(mSaveCommentSingle.subscribe(this::onCommentSavedSuccessful, this::onCommentSavedError));
        }
    }

    private void onCommentSavedSuccessful(Comment comment) {
        if (getView() != null) {
            // Runs before staging is cleared, so the count reflects the images that went out with
            // this comment.
            getView().showCommentSaveSuccessful(getCommentImagesToUploadCount() > 0, getNewestCommentPosition());
        }
        clearIsSavingCommentState();

        if (mCommentImagesToUpload != null) {
            // A copy is needed because the staging list is cleared right after and reused for the
            // next comment.
            comment.setLocalImages(new ArrayList<>(mCommentImagesToUpload));
            mCommentImagesToUpload.clear();
        }

        // Created here so that addNewComment in the subclass always has a list to add to.
        if (mNewComments == null) {
            mNewComments = new ArrayList<>();
        }
        addNewComment(comment);

        // Uses mNewCommentNextImageInfo before the next step resets it.
        mUploadImagesObservable = mCommentService.startImageUpload(comment, mNewCommentNextImageInfo).cache();
        subscribeImageUploadObservable();

        mNewCommentNextImageInfo = null;
    }

    protected abstract void addNewComment(Comment comment);

    private void onCommentSavedError(Throwable throwable) {
        // An error code of 2 selects the connection message. Any other code gets the generic save
        // error.
        clearIsSavingCommentState();
        if (getView() != null) {
            getView().showCommentSaveError(
                    ((ErrorEvent.getErrorCodeForThrowable(throwable) == 2)
                            ? R.string.error_connection_error
                            : R.string.error_message_save_comment)
            );
        }
    }

    private void clearIsSavingCommentState() {
        // Nulling the single stops restoreSubscribersIfNeeded from resubscribing to a finished
        // save.
        mSaveCommentSingle = null;
        clearPresenterState(4);
    }

    private void subscribeImageUploadObservable() {
        // Runs onCommentImageUploaded once per uploaded image. Error and completion both clear the
        // field.
        if (mDisposables != null && mUploadImagesObservable != null) {
            mDisposables.add(
                    mUploadImagesObservable.subscribe(
                            // On next
                            this::onCommentImageUploaded,
                            // On error
                            this::onCommentImagesUploadError,
                            // On complete
                            this::onCommentImagesUploadCompleted
                    )
            );
        }
    }

    private void onCommentImageUploaded(CommentImage commentImage) {
        // Make sure RecyclerView draws new Image for comment
        if (getView() != null) {
            getView().showItems();
        }
    }

    private void onCommentImagesUploadError(Throwable throwable) {
        // Upload errors are ignored here
        mUploadImagesObservable = null;
    }

    private void onCommentImagesUploadCompleted() {
        mUploadImagesObservable = null;
    }

    @Override
    public void addCommentImage(int trackingPosition) {
        if (getView() == null) {
            return;
        }
        // The limit of 10 is checked before login, so a full list shows the limit message even to
        // a logged-out user.
        if (mCommentImagesToUpload.size() >= 10) {
            getView().showImageLimitReachedMessage();
            return;
        } else if (!mUserService.isLoggedIn()) {
            getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_COMMENT);
            return;
        }

        // Derives the next temp image target from the previous one and hands it to the view to
        // fill.
        mNewCommentNextImageInfo = CommentImageHelper.getNextTempCommentImageInfo(KitchenStoriesApp.getAppContext(), mNewCommentNextImageInfo);
        getView().startAddingImage(mNewCommentNextImageInfo);

        TrackEvent.event("BUTTON_ENTER_COMMENT_PHOTO").post();
    }

    @Override
    public void handleImageResult(Intent data, BaseCommentListContract.BaseCommentListViewMethods view) {
        if (mCommentImagesToUpload == null || view == null) {
            return;
        }

        // Uses the view passed in rather than getView. The view writes the result to the location
        // in mNewCommentNextImageInfo and returns a path, which is then staged.
        final String additionalImageFilePath = view.saveImageBitmap(data, mNewCommentNextImageInfo);
        mCommentImagesToUpload.add(additionalImageFilePath);
        view.notifyNewCommentImagesChanged();
    }

    @Override
    public void openCommentDetail(Comment comment) {
        if (getView() != null) {
            getView().openCommentDetail(comment, mFeedItem, false);
        }
    }

    @Override
    public void reportComment(String commentId) {
        if (getView() != null) {
            getView().reportComment(commentId);
        }
    }

    @Override
    public int toggleCommentLike(Comment comment) {
        // Returns 1 when liked and 0 when unliked, both read from isLikedComment after the toggle
        // call. Returns 10 when not logged in or when the comment is null.
        if (mUserService.isLoggedIn()) {
            if (comment != null) {
                mUserContentService.toggleCommentLike(comment.getId());

                boolean isLiked = isLikedComment(comment);

                // Analytics
                TrackEvent.event("BUTTON_LIKE_COMMENT")
                          .add("HAS_PICTURE", FieldHelper.isEmpty(comment.getImages()) ? "NO" : "YES")
                          .add("COMMENT_ID", comment.getId())
                          .add("ACTION", (isLiked ? "ADD_FAVORITE" : "REMOVE_FAVORITE"))
                          .post();

                return isLiked ? 1 : 0;
            }
        } else if (getView() != null) {
            getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_LIKE);
        }
        return 10;
    }

    @Override
    public boolean isLikedComment(Comment comment) {
        return comment != null && mUserContentService.isLikedItem(comment.getId());
    }

    private void subscribeLikeCommentsObservable() {
        if (mLikeCommentsObservable != null) {
            // Subscribed with no consumers, only to keep the cached like stream running.
            mDisposables.add(mLikeCommentsObservable.subscribe());
        }
    }

    /**
     * Subclass hook called from onEnterComment for logged-in users.
     */
    protected abstract void trackEnterCommentClick();

    @Override
    public void trackProfilePictureTooltipShown() {
        TrackEvent.event("NOTIFICATION_PROFILEPIC_TOOLTIP").post();
    }

    @Override
    public void trackProfilePictureTooltipClicked() {
        TrackEvent.event("BUTTON_PROFILEPIC_TOOLTIP").post();
    }
}
