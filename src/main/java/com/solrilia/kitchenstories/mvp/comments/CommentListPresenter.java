/*
 * Drives the comment list for one feed item. It holds the loaded comment pages, the local image
 * paths attached to the comment being written, and a placeholder comment that is shown after a
 * save while its images upload. Requests go out through UltronService and CommentService, and the
 * results come back as event-bus events handled by the subscriber methods, most of them on the
 * main thread. Presenter state 1 is set when a page arrives and cleared when the next page is
 * requested, state 2 guards the end-of-list tracking, and state 4 is held while a save runs.
 * setPresenterData must come first, because many methods read mFeedItem without a null check.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.content.Intent;
import android.graphics.Bitmap;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CommentImageUploadedEvent;
import com.solrilia.kitchenstories.event.CommentSavedEvent;
import com.solrilia.kitchenstories.event.CommentsLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.comment.Comment;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.model.ultron.comment.CommentPage;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.base.util.CommentImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CommentListPresenter extends BasePresenterImpl<CommentListContract.ViewMethods> implements CommentListContract.PresenterMethods {

    @Inject
    UltronService mUltronService;

    @Inject
    CommentService mCommentService;

    @Inject
    UserService mUserService;

    // The item whose comments are shown, set by setPresenterData.
    private BaseFeedItem mFeedItem;

    // Accumulates every loaded page; it stays null until the first page arrives, and
    // isFirstPageLoaded relies on that.
    private CommentPage mComments;

    // Paths of the images attached to the comment being written, capped at 10 by
    // startUploadingImage.
    private List<String> mNewCommentImages;
    // Describes the temporary file for the next picture; handleImageResult saves into the same
    // target that was handed to the image intent.
    private ImageInfo mNextTempCommentImageInfo;

    // The next three fields are filled on a successful save: a snapshot of the image paths, the
    // saved comment, and the images uploaded so far. Their sizes give the progress, for example 1
    // of 3.
    private List<String> mFakeCommentImages;
    private Comment mFakeComment;
    private List<CommentImage> mFakeCommentUploadedImageList;

    @Override
    public void setPresenterData(BaseFeedItem itemData, boolean pageFirstStart) {

        mFeedItem = itemData;

        // On a first start, temporary images from earlier are wiped; the list is created only when
        // it is null, so a later call keeps the existing paths.
        if (pageFirstStart) {
            CommentImageHelper.wipeTemporaryCommentImages(KitchenStoriesApp.getAppContext());

            if (mNewCommentImages == null) {
                mNewCommentImages = new ArrayList<>(10);
            }

        }

    }

    @Override
    public void openGallery() {
        if (getView() != null) {
            getView().openGallery(mFeedItem);
        }
    }

    @Override
    public void onEnterComment() {
        // A guest gets the login screen instead of the tracking event.
        if (!mUserService.isLoggedIn()) {
            getView().startLogin(LoginActivity.LOGIN_MODE, R.string.sign_in_message_comment_recipe);
        }
        else {
            TrackEvent.event("BUTTON_ENTER_COMMENT").post();
        }

    }

    @Override
    public void saveComment(String text) {

        // A save needs text or at least one image; empty text with 2 images still saves.
        if (text.length() > 0 ||
                (mNewCommentImages != null && mNewCommentImages.size() > 0) ) {
            // State 4 blocks removeNewCommentImage until the save ends.
            setPresenterState(4);
            mCommentService.saveComment(mFeedItem.id, text);
            getView().showCommentSaveInProgress();

            TrackEvent.event("BUTTON_COMMENT_SENT")
                    .add("IMAGES", mNewCommentImages == null ? 0 : mNewCommentImages.size())
                    .post();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSavedSuccessful(CommentSavedEvent saveEvent) {

        // Events for other feed items are ignored.
        if (FieldHelper.equals(mFeedItem.id, saveEvent.mFeedItemId)) {
            // The image count is read here, before the list is cleared below, so the view learns
            // whether uploads follow.
            getView().showCommentSaveSuccessful(getNewCommentImagesCount() > 0);

            clearPresenterState(4);

            mFakeComment = saveEvent.mComment;
            // The paths are copied so that clearing mNewCommentImages below does not empty the
            // snapshot; the uploaded list starts empty and is sized to the total.
            mFakeCommentImages = mNewCommentImages == null ? new ArrayList<>(0) : new ArrayList<>(mNewCommentImages);
            mFakeCommentUploadedImageList = new ArrayList<>(mFakeCommentImages.size());

            if (mNewCommentImages != null) {
                mNewCommentImages.clear();
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSavedError(CommentSavedEvent.FailedCommentSaveEvent failureEvent) {

        if (FieldHelper.equals(mFeedItem.id, failureEvent.mFeedItemId) && getView() != null) {
            // Clearing state 4 lets images be removed again before a retry.
            clearPresenterState(4);
            getView().showCommentSaveError();
        }

    }

    @Override
    public void startUploadingImage(BaseActivity activity) {

        // The limit of 10 is checked before login, so a full list shows the snackbar even to a
        // guest.
        if (mNewCommentImages.size() >= 10) {
            SnackbarHelper.show(activity, R.string.comment_picture_limit_reached);
        }
        else if(!mUserService.isLoggedIn()) {
            getView().startLogin(LoginActivity.LOGIN_MODE, R.string.sign_in_message_comment_recipe);
        }
        else {
            // The previous info is passed to the helper to get the next one, and the result is
            // stored for handleImageResult.
            mNextTempCommentImageInfo = CommentImageHelper.getNextTempCommentImageInfo(KitchenStoriesApp.getAppContext(), mNextTempCommentImageInfo);
            ImageHelper.startAddImageIntent(activity, mNextTempCommentImageInfo);
            TrackEvent.event("BUTTON_ENTER_COMMENT_PHOTO").post();
        }

    }

    @Override
    public void handleImageResult(Intent data, CommentListContract.ViewMethods view) {

        if (mNewCommentImages != null && view != null) {
            // Saves the returned picture into the prepared temp file and keeps the resulting path.
            mNewCommentImages.add(ImageHelper.saveCameraBitmap(data, view.getContext(), mNextTempCommentImageInfo));
            view.notifyNewCommentImagesChanged();
        }

    }

    @Override
    public void onResume() {

        if (mFeedItem != null) {
            // No page has arrived yet, so the first page is requested again; otherwise an empty
            // loaded list with no placeholder shows the empty state.
            if (isLoadingData() && !isFirstPageLoaded()) {
                loadFirstPage();
            }
            else if (getView() != null && mComments != null && mComments.data != null && mComments.data.isEmpty() && mFakeComment == null) {
                getView().showEmptyState();
            }

        }

    }

    @Override
    public void loadFirstPage() {

        if (getView() != null) {
            getView().showLoadingState();
        }

        // loadNextPage passes the next link in this position to fetch later pages.
        mUltronService.getCommentsForFeedItem(mFeedItem.id, "");

    }

    @Override
    public int getNewCommentImagesCount() {
        return mNewCommentImages == null ? 0 : mNewCommentImages.size();
    }

    @Override
    public Bitmap getNewCommentImage(int pos) {

        if (mNewCommentImages != null && pos >= 0 && pos < mNewCommentImages.size()) {
            return ImageScalingHelper.getScaledAndCroppedBitmap(KitchenStoriesApp.getAppContext(),
                    new ImageInfo(1, null, mNewCommentImages.get(pos))
            );
        }

        return null;
    }

    @Override
    public long getNewCommentImageHashCode(int pos) {
        // The path's hash serves as the image's id; 0 is returned out of range.
        return mNewCommentImages != null && pos >= 0 && pos < mNewCommentImages.size() ? mNewCommentImages.get(pos).hashCode() : 0;
    }

    @Override
    public void removeNewCommentImage(int position) {

        // Removal is refused while a save runs (state 4); otherwise the file is deleted before its
        // path is dropped.
        if (mNewCommentImages != null && position >= 0 && position < mNewCommentImages.size() && !hasPresenterState(4)) {
            CommentImageHelper.deleteCommentImage(KitchenStoriesApp.getAppContext(), mNewCommentImages.get(position));
            mNewCommentImages.remove(position);
            getView().notifyNewCommentImagesChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentsLoaded(CommentsLoadedEvent commentsLoadedEvent) {

        // Arrivals while state 1 is already set, or for another item, are dropped, so a page is
        // taken only after a request has cleared the state.
        if (getView() != null && !hasPresenterState(1) && mFeedItem != null &&
                commentsLoadedEvent.mItemId.equals(mFeedItem.id)) {
            setPresenterState(1);

            // The first page becomes mComments; later pages append their data and replace the
            // links, so the next link always comes from the newest page.
            if (mComments == null) {
                mComments = commentsLoadedEvent.mComments;
                getView().notifyCommentsLoaded(true);
            }
            else {
                mComments.data.addAll(commentsLoadedEvent.mComments.data);
                mComments.links = commentsLoadedEvent.mComments.links;
                getView().notifyCommentsLoaded(false);
            }

            // Looks at the whole loaded list, and only when there is no placeholder comment.
            if (mComments != null && mComments.data != null && mComments.data.size() == 0 && mFakeComment == null) {
                getView().showEmptyState();
            }

        }

    }

    @Override
    public List<CommentImage> getCommentImages() {
        return mFeedItem != null ? mFeedItem.images : null ;
    }

    @Override
    public int getCommentImagesCount() {
        return mFeedItem != null ? mFeedItem.images_count : 0;
    }

    @Override
    public int getCommentsCount() {
        return mComments != null && mComments.data != null ? mComments.data.size() : 0;
    }

    @Override
    public int getItemCount() {
        // Adds one extra position when the item has images; for example, 5 comments and 3 images
        // give 6.
        return getCommentsCount() + (getCommentImagesCount() > 0 ? 1 : 0);
    }

    @Override
    public void notifyRecyclerViewPositionReached(int position) {
        // Do nothing for now
    }

    @Override
    public Comment getComment(int pos) {
        return mComments != null && mComments.data != null && pos >= 0 && pos < mComments.data.size() ? mComments.data.get(pos) : null;
    }

    @Override
    public boolean isLoadingData() {
        // True whenever state 1 is unset, which includes the time before the first response.
        return !hasPresenterState(1);
    }

    @Override
    public boolean isMoreDataAvailable() {
        return mComments != null && mComments.links != null && mComments.links.next != null && !FieldHelper.isEmpty(mComments.links.next);
    }

    public boolean isFirstPageLoaded() {
        return mComments != null;
    }

    @Override
    public void loadNextPage() {

        // Runs only when idle and a non-empty next link exists; clearing state 1 after the request
        // keeps repeated triggers from sending another request until that page arrives.
        if (!isLoadingData() && mFeedItem != null &&
                mComments != null && mComments.links != null && mComments.links.next != null && !FieldHelper.isEmpty(mComments.links.next) ) {
            mUltronService.getCommentsForFeedItem(mFeedItem.id, mComments.links.next);
            clearPresenterState(1);
        }

    }

    @Override
    public void reportComment(String id) {

        if (getView() != null) {
            getView().reportComment(id);
        }

    }

    @Override
    public void onImageClicked(List<CommentImage> imageData, int position) {

        if (getView() != null && imageData != null) {
            getView().showImage(imageData, position);
        }

    }

    @Override
    public void onReachLastComment() {

        // State 2 makes the end-of-list event fire only once for each presenter.
        if (!hasPresenterState(2)) {
            TrackEvent.event("NOTIFICATION_REACH_COMMENT_END")
                    .addFeedItem(mFeedItem).post();

            setPresenterState(2);
        }

    }

    @Override
    public boolean hasFakeUploadComment() {
        return mFakeComment != null;
    }

    @Override
    public Comment getFakeComment() {
        return mFakeComment;
    }

    @Override
    public int getNumUploadedFakeCommentImages() {
        return mFakeCommentUploadedImageList == null ? 0 : mFakeCommentUploadedImageList.size();
    }

    @Override
    public int getTotalNumOfFakeCommentImages() {
        return mFakeCommentImages == null ? 0 : mFakeCommentImages.size();
    }

    @Override
    public List<CommentImage> getFakeCommentImages() {
        return mFakeCommentUploadedImageList;
    }

    // Without a threadMode, EventBus calls this on the posting thread.
    @Subscribe
    public void onCommentImageUploaded(CommentImageUploadedEvent event) {

        if (getView() != null) {

            // Only the first image of each event is taken, so each upload adds one to the count
            // shown against the total.
            if (mFakeCommentUploadedImageList != null && event != null && event.mImages != null && event.mImages.data != null && event.mImages.data.size() > 0) {
                mFakeCommentUploadedImageList.add(event.mImages.data.get(0));
            }

            // The view is refreshed even when nothing was added.
            getView().notifyCommentsLoaded(false);
        }
        
    }

    @Override
    public Bitmap getFakeCommentImageBitmap(int pos) {

        if (mFakeCommentImages != null && pos >= 0 && pos < mFakeCommentImages.size()) {
            // The placeholder comment's id goes into ImageInfo together with the local path.
            return ImageScalingHelper.getScaledAndCroppedBitmap(KitchenStoriesApp.getAppContext(),
                            new ImageInfo(1, mFakeComment.id, mFakeCommentImages.get(pos)));
        }

        return null;
    }

    @Override
    public void clearAllDownloadedDataIfNecessary() {

        // Once a placeholder exists, it and the loaded pages are dropped and state 1 is cleared,
        // so the next onResume sees isLoadingData true and no first page, and calls loadFirstPage.
        if (mFakeComment != null) {
            mFakeComment = null;
            mComments = null;
            clearPresenterState(1);
        }
    }

    @Override
    public void trackPageView() {
        // EMPTY is true when comments_count is below 1, for example 0.
        TrackEvent.pageviewPost(
                TrackEvent.pageEvent("PAGE_COMMENTS")
                .add("EMPTY", mFeedItem.comments_count < 1)
                .addFeedItem(mFeedItem));
    }

}
