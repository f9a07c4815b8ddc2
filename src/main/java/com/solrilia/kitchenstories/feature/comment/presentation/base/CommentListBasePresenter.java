/*
 * Presenter base for comment list screens. It holds the comment lists shown as rows, the image
 * paths attached to the comment being written, the pending image info, and like changes made
 * locally. Sending runs a cached save Single; on success the attached paths move onto the saved
 * comment, the subclass adds it, and a cached image upload Observable starts. Both cached sources
 * stay in fields so onViewRegistered can subscribe again for a new view; the save is cleared on
 * success or error and the upload on completion. Subclasses supply the repositories, navigator,
 * tracking source and feed item, and decide where a saved comment goes.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.base;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.comment.navigation.CommentNavigationResolverKt;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.CommentGalleryLikesResult;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImageViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterImpl;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.ultron.model.base.Page;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Observable;
import kotlin.Unit;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * V is the view contract, T the page item type and P the page type handed to
 * BaseRecyclerPresenterImpl; every view call here goes through getView() and is skipped when it
 * returns null.
 */
public abstract class CommentListBasePresenter<V extends BaseCommentListViewMethods, T, P extends Page<T>> extends BaseRecyclerPresenterImpl<V, T, P> implements BaseCommentListPresenterMethods {
    /**
     * Paths of images attached to the comment being written; null until setImageUrls or
     * resetImageUrls runs, so readers here null-check it or go through FieldHelper.
     */
    private List<String> imagePaths;
    /**
     * Set by subclasses through setComments; counts toward getTotalCommentCount but, unlike
     * allComments, not toward getCommentImageCount.
     */
    private List<Comment> comments;
    private List<Comment> allComments = new ArrayList();
    /**
     * Cached upload started after a successful save; kept so onViewRegistered can resubscribe, and
     * set to null only when the upload completes.
     */
    private Observable<CommentImage> imageUploadObservable;
    /**
     * Cached save request; non-null means a save is in flight, which blocks removeImageUrlAt and
     * makes onViewRegistered resubscribe.
     */
    private Single<Comment> saveCommentSingle;
    /**
     * Written by setLoading; when false, updateAddCommentState enables the send button even with
     * no images attached.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Image info chosen in addCommentImage, read back through getCommentImage by handleImageResult
     * and by the image upload, and reset to null after a successful save.
     */
    private ImageInfo pendingImageInfo;
    // like changes made locally, applied on top of the like counts of the loaded comments
    private final Set<String> likedCommentIds = new LinkedHashSet();
    /**
     * A change opposite to one already recorded removes that record instead of being added here,
     * so toggleLike and applyGalleryLikes never leave an id in both sets.
     */
    private final Set<String> unlikedCommentIds = new LinkedHashSet();

    public abstract CommentRepositoryApi getCommentRepository();

    public abstract NavigatorMethods getNavigator();

    public abstract KitchenPreferencesApi getPreferences();

    public abstract UserLikeRepositoryApi getUserLikeRepository();

    public abstract UserRepositoryApi getUserRepository();

    public abstract TrackPropertyValue getTrackSource();

    public abstract FeedItem getFeedItem();

    protected abstract void addSavedComment(Comment comment);

    protected abstract void trackEnterCommentButton();

    protected final List<Comment> getAllComments() {
        return this.allComments;
    }

    protected final List<Comment> getComments() {
        return this.comments;
    }

    protected final void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public Bitmap getImageBitmap(int imagePosition) {
        // An out-of-range position returns null without asking the repository to load anything.
        if (!FieldHelper.isValidIndex(getImageUrls(), imagePosition)) {
            return null;
        }
        CommentRepositoryApi commentRepositoryApi = getCommentRepository();
        List<String> imageUrls = getImageUrls();
        return commentRepositoryApi.loadScaledImage(imageUrls.get(imagePosition));
    }

    @Override
    public List<String> getImageUrls() {
        return this.imagePaths;
    }

    @Override
    public void setImageUrls(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public int getItemCount() {
        // Rows are both comment lists plus one header row when shown and one when loading more.
        // For example, 3 + 2 + 1 + 1 = 7.
        return getTotalCommentCount() + (hasHeaderRow() ? 1 : 0) + (isPageLoading() ? 1 : 0);
    }

    @Override
    public boolean hasSeenProfilePictureTooltip() {
        return this.getPreferences().hasSeenProfilePictureTooltip();
    }

    @Override
    public boolean isOwnCommentAt(int n) {
        UserRepositoryApi userRepositoryApi = this.getUserRepository();
        Comment comment = this.getCommentAt(n);
        String userId = null;
        if (comment != null) {
            PublicUser author = comment.getAuthor();
            if (author != null) {
                userId = author.getId();
            }
        }
        // A missing comment or author passes null as the id; what isEmailRegistered answers for
        // null is up to the user repository.
        return userRepositoryApi.isEmailRegistered(userId);
    }

    @Override
    public int getImageUrlCount() {
        return FieldHelper.size(this.getImageUrls());
    }

    public int getTotalCommentCount() {
        // Sum of both lists, e.g. 3 in comments plus 2 in allComments gives 5.
        return FieldHelper.size(this.comments) + FieldHelper.size(this.allComments);
    }

    public int getCommentImageCount() {
        // Only allComments is counted, e.g. comments with 2, 0 and 1 images give 3; an empty list
        // gives 0.
        if (!FieldHelper.isNullOrEmpty(this.allComments)) {
            int n = 0;
            for (Comment comment : this.allComments) {
                n += comment.getImages().size();
            }
            return n;
        }
        return 0;
    }

    @Override
    public int getLikeCount(Comment comment) {
        // The loaded count is shifted by one for a local change: 5 with the id in likedCommentIds
        // shows 6, with it in unlikedCommentIds shows 4. The liked set is checked first.
        int likeCount = comment.getLikeCount();
        if (this.likedCommentIds.contains(comment.getId())) {
            return likeCount + 1;
        }
        if (this.unlikedCommentIds.contains(comment.getId())) {
            return likeCount - 1;
        }
        return likeCount;
    }

    @Override
    public void openUserProfile(PublicUser publicUser) {
        this.getNavigator().navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", publicUser), TuplesKt.to("extra_open_from", PropertyValue.COMMENT)), null);
    }

    @Override
    public void setProfilePictureTooltipSeen() {
        this.getPreferences().setHasSeenProfilePictureTooltip(true);
    }

    @Override
    public void trackProfilePictureTooltipButton() {
        this.getTrackingApi().track(TrackEvent.Companion.profilePicTooltipButton());
    }

    @Override
    public List<CommentImageUiModel> getCommentImages(Comment comment) {
        return this.getCommentRepository().buildImageUiModelsForComment(comment);
    }

    @Override
    public Comment getMostRecentAnswer(Comment comment) {
        // A new reply held by the repository for this comment wins; otherwise the last of
        // recentAnswers, or null when that list is empty.
        Comment mostRecentAnswer = this.getCommentRepository().getNewReply(comment.getId());
        if (mostRecentAnswer == null) {
            mostRecentAnswer = (Comment)CollectionsKt.lastOrNull((Iterable)comment.getRecentAnswers());
        }
        return mostRecentAnswer;
    }

    @Override
    public void openReportAbuse(String commentId) {
        CommonNavigatorMethodExtensionsKt.openReportAbuse(this.getNavigator(), commentId, null, com.solrilia.kitchenstories.tracking.constants.Page.PAGE_COMMENTS);
    }

    @Override
    public int toggleLike(Comment comment) {
        // Guests are sent to login and get 10, a value outside the 0 and 1 returned below, so
        // callers can tell nothing was toggled.
        if (!this.getUserRepository().isLoggedIn()) {
            CommonNavigatorMethodExtensionsKt.openLogin(this.getNavigator(), RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_LIKE, PropertyValue.COMMENT);
            return 10;
        }
        // The repository call comes first, and the result is the liked state read after it: 1 when
        // liked, 0 when not.
        this.getUserLikeRepository().unlikeById(comment.getId());
        int likeResult = this.isCommentLiked(comment) ? 1 : 0;
        // Tracking receives the new state and whether the comment has images.
        this.trackLikeToggle(comment, likeResult == 1);
        // The local sets record the change against the loaded count. For 1 a pending unlike is
        // cancelled, otherwise the id joins likedCommentIds; for 0 the reverse. E.g. count 5 and
        // result 1 adds the id, so getLikeCount shows 6; a later 0 removes it and shows 5 again.
        if (likeResult != 0) {
            if (likeResult == 1) {
                if (this.unlikedCommentIds.contains(comment.getId())) {
                    this.unlikedCommentIds.remove(comment.getId());
                } else {
                    this.likedCommentIds.add(comment.getId());
                }
            }
        } else if (this.likedCommentIds.contains(comment.getId())) {
            this.likedCommentIds.remove(comment.getId());
        } else {
            this.unlikedCommentIds.add(comment.getId());
        }
        return likeResult;
    }

    @Override
    public boolean isCommentLiked(Comment comment) {
        return this.getUserLikeRepository().isLiked(comment.getId());
    }

    @Override
    public PrivateUser getUserData() {
        return this.getUserRepository().getCurrentUser();
    }

    public void handleImageResult(Intent intent) {
        // Nothing happens without pending image info or a view; the view turns the intent plus
        // that info into a path, and a null path is ignored.
        ImageInfo imageInfo = this.getCommentImage();
        if (imageInfo != null) {
            AddCommentImageViewMethods view = (BaseCommentListViewMethods)this.getView();
            if (view != null) {
                String imagePath = view.getImagePath(intent, imageInfo);
                if (imagePath != null) {
                    List<String> imageUrls = this.getImageUrls();
                    if (imageUrls != null) {
                        // The path is appended only when the list exists, but once a path was
                        // returned the send button and attachment view are refreshed either way.
                        imageUrls.add(imagePath);
                    }
                    this.updateAddCommentState();
                    BaseCommentListViewMethods listView = (BaseCommentListViewMethods)this.getView();
                    if (listView != null) {
                        listView.onAttachedImagesChanged();
                    }
                }
            }
        }
    }

    @Override
    public void sendComment(String commentText) {
        // A comment needs text or at least one attached image. The save gets the text, feed item
        // and selected comment; images are uploaded only after it succeeds. cache() lets later
        // subscribers get the same result without sending a second save.
        if (!FieldHelper.isEmpty(commentText) || !FieldHelper.isNullOrEmpty(this.getImageUrls())) {
            this.saveCommentSingle = this.getCommentRepository().saveReplyComment(commentText, this.getFeedItem(), this.getSelectedComment()).cache();
            this.subscribeSaveComment();
            this.trackCommentSubmit();
        }
    }

    private void trackCommentSubmit() {
        // Without a feed item the submit is not tracked.
        if (this.getFeedItem() != null) {
            TrackingApi trackingApi = this.getTrackingApi();
            TrackEvent.Companion companion = TrackEvent.Companion;
            FeedItem feedItem = this.getFeedItem();
            trackingApi.track(companion.commentSentButton(feedItem, this.getImageUrlCount(), this.getTrackSource()));
        }
    }

    private void trackLikeToggle(Comment comment, boolean bl) {
        this.getTrackingApi().track(TrackEvent.Companion.likeCommentButton(comment.getId(), !comment.getImages().isEmpty(), bl, PropertyValue.COMMENT));
    }

    @Override
    public long getImageUrlId(int n) {
        // Item id for an attached image, taken from its path's hashCode widened to long; 0 for an
        // out-of-range position.
        if (!FieldHelper.isValidIndex(this.getImageUrls(), n)) {
            return 0L;
        }
        List<String> list = this.getImageUrls();
        return list.get(n).hashCode();
    }

    @Override
    public ImageInfo getCommentImage() {
        return this.pendingImageInfo;
    }

    @Override
    public void showImagePreview(ImageInfo imageInfo) {
        this.pendingImageInfo = imageInfo;
    }

    @Override
    public void submitComment() {
        // Guests are sent to login; logged-in users only trigger the subclass's tracking hook.
        if (!this.getUserRepository().isLoggedIn()) {
            CommonNavigatorMethodExtensionsKt.openLogin(this.getNavigator(), RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.COMMENT);
        } else {
            this.trackEnterCommentButton();
        }
    }

    @Override
    public void resetImageUrls() {
        // A fresh empty list with capacity 10, the same number as the limit in addCommentImage.
        this.setImageUrls(new ArrayList(10));
    }

    private void trackImageAdded() {
        this.getTrackingApi().track(TrackEvent.Companion.enterCommentPhotoButton(this.getTrackSource()));
    }

    private void onImageUploaded() {
        // Runs for each image the upload emits and hides the view's loading indicator.
        BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    private void onImageUploadError() {
    }

    private void onImageUploadComplete() {
        // Clearing the field stops onViewRegistered from subscribing to a finished upload again.
        this.imageUploadObservable = null;
    }

    private void subscribeImageUpload() {
        if (this.imageUploadObservable != null) {
            // The lambdas are onError, onComplete and onNext in that order, and the subscription
            // is kept in the shared disposables.
            this.getDisposables().add(SubscribersKt.subscribeBy(this.imageUploadObservable, throwable -> {
                this.onImageUploadError();
                return Unit.INSTANCE;
            }, () -> {
                this.onImageUploadComplete();
                return Unit.INSTANCE;
            }, commentImage -> {
                this.onImageUploaded();
                return Unit.INSTANCE;
            }));
        }
    }

    private void clearSaveCommentSingle() {
        this.saveCommentSingle = null;
    }

    private void updateAddCommentState() {
        BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
        if (view != null) {
            // Send is enabled when at least one image is attached or loadMoreEnabled is false;
            // comment text is not looked at here.
            view.updateSendButton(this.getImageUrlCount() > 0 || !this.isLoadMoreEnabled());
        }
    }

    private void onSaveCommentError(Throwable throwable) {
        // The pending save is dropped on both error and success, which also re-enables
        // removeImageUrlAt.
        this.clearSaveCommentSingle();
        BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
        if (view != null) {
            view.showSaveCommentError(UltronErrorHelper.getErrorStringRes(throwable));
        }
    }

    private void onSaveCommentSuccess(Comment comment) {
        List<String> list;
        BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
        if (view != null) {
            // The view learns whether images were attached before the list is cleared below.
            view.showSavedComment(this.getImageUrlCount() > 0, this.getCurrentPage());
        }
        this.clearSaveCommentSingle();
        // A copy of the paths goes onto the comment before the attached list is cleared, so the
        // saved comment keeps its images; with no list it gets an empty one.
        if (this.getImageUrls() == null || (list = CollectionsKt.toMutableList(this.getImageUrls())) == null) {
            list = new ArrayList();
        }
        comment.setLocalImages(list);
        if (this.getImageUrls() != null) {
            this.getImageUrls().clear();
        }
        this.addSavedComment(comment);
        // The upload reads the pending image info, so showImagePreview(null) must come after it;
        // cache() lets onViewRegistered resubscribe without a second upload.
        this.imageUploadObservable = this.getCommentRepository().startImageUpload(comment, this.getCommentImage()).cache();
        this.subscribeImageUpload();
        this.showImagePreview(null);
    }

    private void subscribeSaveComment() {
        if (this.saveCommentSingle != null) {
            BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
            if (view != null) {
                // The saving state is shown on every subscription, including the one made again by
                // onViewRegistered.
                view.showCommentSaving();
            }
            this.getDisposables().add(SubscribersKt.subscribeBy(this.saveCommentSingle, throwable -> {
                this.onSaveCommentError(throwable);
                return Unit.INSTANCE;
            }, comment -> {
                this.onSaveCommentSuccess(comment);
                return Unit.INSTANCE;
            }));
        }
    }

    @Override
    public void openEditProfile() {
        this.getNavigator().navigate("profile/edit", null, null);
    }

    @Override
    public void trackProfilePictureTooltipNotification() {
        this.getTrackingApi().track(TrackEvent.Companion.profilePicTooltipNotification());
    }

    @Override
    public void removeImageUrlAt(int n) {
        // Removal is refused while a save is in flight, since onSaveCommentSuccess copies this
        // list; the image file is deleted before its path is dropped.
        if (FieldHelper.isValidIndex(this.getImageUrls(), n) && this.saveCommentSingle == null) {
            CommentRepositoryApi commentRepositoryApi = this.getCommentRepository();
            List<String> list = this.getImageUrls();
            commentRepositoryApi.deleteCommentImageFile(list.get(n));
            if (this.getImageUrls() != null) {
                this.getImageUrls().remove(n);
            }
            BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
            if (view != null) {
                view.onAttachedImagesChanged();
            }
            this.updateAddCommentState();
        }
    }

    @Override
    public void openAnswers(Comment comment) {
        CommentNavigationResolverKt.openCommentDetail(this.getNavigator(), this.getFeedItem(), comment, false);
    }

    @Override
    public void addCommentImage(int n) {
        // At most 10 image paths are accepted. Reaching the limit shows the view's limit message
        // instead of adding an image.
        if (this.getImageUrlCount() >= 10) {
            // The limit check comes before the login check, so guests at the limit see the limit
            // message rather than login.
            BaseCommentListViewMethods view = (BaseCommentListViewMethods)this.getView();
            if (view != null) {
                view.showImageLimitReached();
            }
        } else if (!this.getUserRepository().isLoggedIn()) {
            CommonNavigatorMethodExtensionsKt.openLogin(this.getNavigator(), RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.COMMENT);
        } else {
            // The repository derives the next temporary image info from the current pending one;
            // the view shows it and it becomes the new pending info.
            ImageInfo imageInfo = this.getCommentRepository().getNextTempImageInfo(this.getCommentImage());
            AddCommentImageViewMethods view = (BaseCommentListViewMethods)this.getView();
            if (view != null) {
                view.displayImage(imageInfo);
            }
            this.showImagePreview(imageInfo);
            this.trackImageAdded();
        }
    }

    public boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    @Override
    public void setLoading(boolean bl) {
        // The flag is stored and the send button state is refreshed at once.
        this.loadMoreEnabled = bl;
        this.updateAddCommentState();
    }

    @Override
    protected void onViewRegistered() {
        // Sources still pending are subscribed again for the newly registered view; both are
        // cached, so this replays their results instead of repeating the save or upload.
        if (this.saveCommentSingle != null) {
            this.subscribeSaveComment();
        }
        if (this.imageUploadObservable != null) {
            this.subscribeImageUpload();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResumeCommentListBase() {
        // The send button is refreshed first, then two navigation results are read: an image
        // result carrying an Intent, and the gallery's like changes. Results of any other type are
        // ignored.
        this.updateAddCommentState();
        NavigationResult imageResult = this.getNavigator().getResult("815");
        NavigationResultOk imageResultOk = imageResult instanceof NavigationResultOk ? (NavigationResultOk)imageResult : null;
        if (imageResultOk != null) {
            Object data = imageResultOk.getData();
            // A payload that is not an Intent is passed as null; handleImageResult only hands it
            // on to the view.
            this.handleImageResult(data instanceof Intent ? (Intent)data : null);
        }
        NavigationResult galleryResult = this.getNavigator().getResult("comment/gallery/detail");
        NavigationResultOk galleryResultOk = galleryResult instanceof NavigationResultOk ? (NavigationResultOk)galleryResult : null;
        Object galleryData = galleryResultOk == null ? null : galleryResultOk.getData();
        CommentGalleryLikesResult likesResult = galleryData instanceof CommentGalleryLikesResult ? (CommentGalleryLikesResult)galleryData : null;
        if (likesResult != null) {
            this.applyGalleryLikes(likesResult);
        }
    }

    /**
     * Like changes made in the gallery are merged into the same local sets that getLikeCount
     * uses.
     */
    private void applyGalleryLikes(CommentGalleryLikesResult commentGalleryLikesResult) {
        for (String id : commentGalleryLikesResult.getNewlyLikedComments()) {
            // Set.remove returns true when the id was present, so a like from the gallery first
            // cancels a local unlike and is recorded as a like only otherwise; unlikes mirror
            // this. E.g. an id in unlikedCommentIds that was liked in the gallery is removed, and
            // its count returns to the loaded value.
            if (!this.unlikedCommentIds.remove(id)) {
                this.likedCommentIds.add(id);
            }
        }
        for (String id : commentGalleryLikesResult.getNewlyUnlikedComments()) {
            if (!this.likedCommentIds.remove(id)) {
                this.unlikedCommentIds.add(id);
            }
        }
    }
}
