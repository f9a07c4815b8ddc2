/*
 * Loads a feed item's comments and its comment images as two paged streams and joins them into one
 * cached stream. Each joined page is stored as the loaded comment list and image list that the
 * view reads through row and image lookups. refresh builds the joined stream once, subscribes and
 * asks both loaders for the next page. It needs feedItem to be set first, because both loaders are
 * keyed by its id. The ON_START hook and onViewRegistered either refresh, resubscribe or just
 * settle the progress state, depending on what is already loaded. Adapter positions map first onto
 * locally added comments, then onto loaded ones, shifted by one header row whenever images exist.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.list;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.base.util.bitmap.ImageFileHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.comment.navigation.CommentNavigationResolverKt;
import com.solrilia.kitchenstories.feature.comment.presentation.base.CommentListBasePresenter;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingError;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingErrorKt;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.base.ResultListUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentPage;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

import kotlin.collections.CollectionsKt;
import it.sephiroth.android.library.tooltip.Tooltip;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.Observables;
import kotlin.Pair;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class CommentListPresenter extends CommentListBasePresenter<ViewMethods, Comment, CommentPage> implements PresenterMethods {
    private final CommentRepositoryApi commentRepository;
    private final UserLikeRepositoryApi userLikeRepository;
    private final UserRepositoryApi userRepository;
    private final KitchenPreferencesApi preferences;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Holds the comment page loader, built on the first getPageLoader call from feedItem's id, so
     * feedItem must be set before that call.
     */
    private final Lazy pageablePageLoader;
    /**
     * Read through getFeedItem, which throws while this is still null.
     */
    public FeedItem feedItem;
    /**
     * Starts as OVERVIEW and is returned by getTrackSource until setOpenFrom replaces it.
     */
    private TrackPropertyValue openFrom;
    /**
     * Set after the first reach-comment-end event so that onItemClicked sends it only once per
     * presenter.
     */
    private boolean hasTrackedDetailView;
    /**
     * Built once in refresh; cache() replays every page already joined to later subscribers, so a
     * re-registered view gets the current content again.
     */
    private Observable<Pair<List<Comment>, List<CommentImage>>> completePageObservable;
    /**
     * Latest image list from a joined page; it stays null until the first page arrives, which
     * isDataLoaded relies on.
     */
    private List<CommentImage> commentImages;
    /**
     * Created and kept on the first refresh so later refreshes can request further image pages
     * from the same loader.
     */
    private PageablePageLoaderDeprecated<CommentImage, CommentImagePage> commentImagePageLoader;
    private Comment selectedComment;

    public CommentListPresenter(CommentRepositoryApi commentRepository, UserLikeRepositoryApi userLikeRepository, UserRepositoryApi userRepository, KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.commentRepository = commentRepository;
        this.userLikeRepository = userLikeRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.tracking = tracking;
        // The loader is created lazily, because it needs feedItem's id, which is not known at
        // construction.
        pageablePageLoader = LazyKt.lazy(new PageLoaderInitializer());
        openFrom = PropertyValue.OVERVIEW;
    }

    /**
     * Static bridge that CompletePageSubscriber uses to reach the private updateContent.
     */
    public static final void handlePageUpdate(CommentListPresenter commentListPresenter, Pair p1) {
        commentListPresenter.updateContent(p1);
    }

    /**
     * Filter for the joined stream: a pair passes only when neither result carries an error. When
     * both carry one, only the comment error is shown, and the failing pair is dropped, so the
     * view keeps its previous content.
     */
    private static final boolean checkForErrors(CommentListPresenter commentListPresenter, Pair pair) {
        Intrinsics.checkNotNullParameter(commentListPresenter, "this$0");
        ResultListUiModel<Comment> commentResults = (ResultListUiModel) pair.getFirst();
        ResultListUiModel<CommentImage> imageResults = (ResultListUiModel) pair.getSecond();
        if (commentResults.getError() != null) {
            commentListPresenter.showLoadingError(commentResults);
            return false;
        } else if (imageResults.getError() != null) {
            commentListPresenter.showLoadingError(imageResults);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Swaps a null data list for an empty list on either side, so updateContent always receives
     * two lists.
     */
    private static final Pair<List<Comment>, List<CommentImage>> combineResults(Pair pair) {
        ResultListUiModel<Comment> commentResults = (ResultListUiModel) pair.getFirst();
        ResultListUiModel<CommentImage> imageResults = (ResultListUiModel) pair.getSecond();
        return new Pair<>(commentResults.getData() != null ? commentResults.getData() : CollectionsKt.emptyList(),
                imageResults.getData() != null ? imageResults.getData() : CollectionsKt.emptyList());
    }

    /**
     * Reads isDataLoaded before the lists are replaced, so the comments-loaded event is tracked
     * only for the first page. The view hides its progress when both loaded and locally added
     * comments are empty, and hides its loading state otherwise.
     */
    private void updateContent(Pair<? extends List<Comment>, ? extends List<CommentImage>> p1) {
        boolean isDataLoaded = isDataLoaded();
        setComments(p1.component1());
        commentImages = p1.component2();
        if (FieldHelper.isNullOrEmpty(getComments()) && FieldHelper.isNullOrEmpty(getAllComments())) {
            ViewMethods view = getView();
            if (view != null) {
                view.hideProgress();
            }
        } else {
            ViewMethods view = getView();
            if (view != null) {
                view.hideLoading();
            }
        }
        if (!isDataLoaded) {
            trackCommentsLoaded();
        }
    }

    @Override
    protected PageablePageLoaderDeprecated<Comment, CommentPage> getPageLoader() {
        return (PageablePageLoaderDeprecated) pageablePageLoader.getValue();
    }

    @Override
    protected void onViewRegistered() {
        // Resubscribes only when refresh has already built the stream and no locally added
        // comments exist. The base registration runs after that.
        if (completePageObservable != null && FieldHelper.isNullOrEmpty(getAllComments())) {
            subscribeToPages();
        }
        super.onViewRegistered();
    }

    /**
     * Converts the error, together with a flag saying whether the result had no data, into a page
     * error. Nothing is shown when the result, its error or the converted page error is null.
     */
    private void showLoadingError(ResultListUiModel<?> p1) {
        if (p1 == null) return;
        Throwable error = p1.getError();
        if (error != null) {
            PageLoadingError pageLoadingError = PageLoadingErrorKt.toPageLoadingError(error, p1.getData() == null);
            if (pageLoadingError != null) {
                ViewMethods view = getView();
                if (view != null) {
                    view.showPageError(pageLoadingError);
                }
            }
        }
    }

    /**
     * Does nothing until refresh has built the joined stream. Otherwise it shows progress and adds
     * the subscription to the shared disposables.
     */
    private void subscribeToPages() {
        final Observable<Pair<List<Comment>, List<CommentImage>>> observable = completePageObservable;
        if (observable != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.showProgress();
            }
            getDisposables().add(observable.subscribe((new CompletePageSubscriber(this))::invoke));
        }
    }

    /**
     * Sends the comments-page event with the feed item, whether the total comment count is zero or
     * less, and the number of loaded images (0 while that list is null).
     */
    private void trackCommentsLoaded() {
        TrackingApi trackingApi = getTrackingApi();
        TrackEvent.Companion companion = TrackEvent.Companion;
        FeedItem item = getFeedItem();
        boolean noComments = getTotalCommentCount() <= 0;
        List<CommentImage> list = commentImages;
        trackingApi.track(companion.commentsPage(item, noComments, list != null ? list.size() : 0));
    }

    /**
     * Initializer handed to LazyKt.lazy; its invoke runs on the first getValue and asks the
     * repository for a comment loader keyed by the feed item's id.
     */
    private class PageLoaderInitializer extends Lambda<PageablePageLoaderDeprecated<Comment, CommentPage>> implements Function0<PageablePageLoaderDeprecated<Comment, CommentPage>> {
        @Override
        public PageablePageLoaderDeprecated<Comment, CommentPage> invoke() {
            return getCommentRepository().createCommentsLoader(getFeedItem().getId());
        }

        PageLoaderInitializer() {
            super(0);
        }
    }

    /**
     * Wraps updateContent as a one-argument function; its invoke is passed to subscribe as the
     * consumer of each joined pair.
     */
    private class CompletePageSubscriber extends FunctionReferenceImpl implements Function1 {
        public CompletePageSubscriber(CommentListPresenter commentListPresenter) {
            super(1, commentListPresenter, CommentListPresenter.class, "onPageUpdated", "onPageUpdated(Lkotlin/Pair;)V", 0);
        }

        @Override
        public Object invoke(Object object) {
            dispatchPageUpdate((Pair) object);
            return Unit.INSTANCE;
        }

        public final void dispatchPageUpdate(Pair<? extends List<Comment>, ? extends List<CommentImage>> pair) {
            Intrinsics.checkNotNullParameter(pair, "p0");
            CommentListPresenter.handlePageUpdate((CommentListPresenter) receiver, pair);
        }
    }

    @Override
    protected void addSavedComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // The newest comment goes to index 0, and isLastAddedComment only accepts the comment at that
        // index.
        getAllComments().add(0, comment);
    }

    @Override
    public void addImageToComment(FeedItem feedItem, ImageInfo imageInfo) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        setFeedItem(feedItem);
        if (imageInfo != null) {
            showImagePreview(imageInfo);
            List<String> list = getImageUrls();
            if (list == null) return;
            String fileName = ImageFileHelper.getImageFileName(imageInfo);
            Intrinsics.checkNotNullExpressionValue(fileName, "getStdCameraImageFileName(addedImageInfo)");
            list.add(fileName);
        }
    }

    @Override
    public TrackPropertyValue getTrackSource() {
        return openFrom;
    }

    @Override
    public int getCurrentPage() {
        // There is one header row while getImageCount is positive and none otherwise. getCommentAt
        // subtracts that row.
        return hasHeaderRow() ? 1 : 0;
    }

    @Override
    public Tooltip.Gravity getTooltipGravity() {
        return hasHeaderRow() ? Tooltip.Gravity.TOP : Tooltip.Gravity.BOTTOM;
    }

    @Override
    public boolean isLastAddedComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        return !FieldHelper.isNullOrEmpty(getAllComments()) && getAllComments().get(0) == comment;
    }

    @Override
    public boolean hasHeaderRow() {
        // Defined as getImageCount() > 0, so it follows the image counts.
        return getImageCount() > 0;
    }

    @Override
    public int getImageCount() {
        return FieldHelper.getSize(commentImages) + getCommentImageCount();
    }

    @Override
    public List<CommentImageUiModel> getAllImageModels() {
        List<CommentImageUiModel> list = commentRepository.createCommentImageUiModels(commentImages, null, null);
        List<CommentImageUiModel> imageModels = CollectionsKt.toMutableList(list);
        if (!FieldHelper.isNullOrEmpty(getAllComments())) {
            for (Comment comment : getAllComments()) {
                imageModels.addAll(0, commentRepository.buildImageUiModelsForComment(comment));
            }
        }
        return imageModels;
    }

    @Override
    public void refresh() {
        if (completePageObservable == null) {
            PageablePageLoaderDeprecated<CommentImage, CommentImagePage> imageLoader = commentImagePageLoader =
                    commentRepository.createCommentImagesLoader(getFeedItem().getId());
            Observable<ResultListUiModel<Comment>> commentObservable = getPageLoader().results;
            Intrinsics.checkNotNullExpressionValue(commentObservable, "pageablePageLoader.mObservable");
            Observable<ResultListUiModel<CommentImage>> imageObservable = imageLoader.results;
            Intrinsics.checkNotNullExpressionValue(imageObservable, "commentImagePageLoader.mObservable");
            // combines comment and image pages, stopping on the first loading error
            completePageObservable = Observables.INSTANCE.combineLatest(commentObservable, imageObservable)
                    .filter(pair -> checkForErrors(this, pair))
                    .map(pair -> combineResults(pair))
                    .cache();
        }
        subscribeToPages();
        getPageLoader().requestMore();
        if (commentImagePageLoader == null) return;
        commentImagePageLoader.requestMore();
    }

    @Override
    protected void trackEnterCommentButton() {
        tracking.track(TrackEvent.Companion.enterCommentButton(getTrackSource(), null));
    }

    @Override
    public void openAllImages() {
        CommentNavigationResolverKt.openCommentGallery(getNavigator(), getFeedItem(), getAllImageModels());
    }

    @Override
    public void openImageGallery(List<CommentImageUiModel> images, int currentPosition, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        if (images == null) return;
        CommentNavigationResolverKt.openCommentGalleryDetail$default(getNavigator(), images, currentPosition, openFrom, null, 8, null);
    }

    @Override
    public Comment getCommentAt(int position) {
        int offset = hasHeaderRow() ? position - 1 : position;
        if (FieldHelper.isValidIndex(getAllComments(), offset)) return getAllComments().get(offset);
        if (!FieldHelper.isNullOrEmpty(getAllComments())) {
            offset -= getAllComments().size();
        }
        if (FieldHelper.isValidIndex((List<?>) getComments(), offset)) {
            List<Comment> comments = getComments();
            if (comments == null) {
                return null;
            }
            return comments.get(offset);
        }
        return null;
    }

    @Override
    public void onItemClicked(int position) {
        if (position >= getCurrentPage() && !hasTrackedDetailView) {
            tracking.track(TrackEvent.Companion.reachCommentEndNotification(getFeedItem()));
            hasTrackedDetailView = true;
        }
    }

    /**
     * True only once both loaded lists are set; commentImages is assigned only in updateContent.
     */
    public boolean isDataLoaded() {
        return getComments() != null && commentImages != null;
    }

    @Override
    public CommentRepositoryApi getCommentRepository() {
        return commentRepository;
    }

    @Override
    public UserLikeRepositoryApi getUserLikeRepository() {
        return userLikeRepository;
    }

    @Override
    public UserRepositoryApi getUserRepository() {
        return userRepository;
    }

    @Override
    public KitchenPreferencesApi getPreferences() {
        return preferences;
    }

    @Override
    public NavigatorMethods getNavigator() {
        return navigator;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        if (!isPageLoading() && !isDataLoaded()) {
            refresh();
        } else {
            if (isDataLoaded()) {
                if (FieldHelper.isNullOrEmpty(getComments()) && FieldHelper.isNullOrEmpty(getAllComments())) {
                    ViewMethods view = getView();
                    if (view != null) {
                        view.hideProgress();
                    }
                } else {
                    ViewMethods view = getView();
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            }
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    public void onReplyClicked(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        CommentNavigationResolverKt.openCommentDetail(getNavigator(), getFeedItem(), comment, true);
        TrackEvent track = TrackEvent.Companion.replyCommentButton(PropertyValue.OVERVIEW, null);
        tracking.track(track);
    }

    @Override
    public Comment getSelectedComment() {
        return selectedComment;
    }

    @Override
    public FeedItem getFeedItem() {
        FeedItem feedItem = this.feedItem;
        if (feedItem != null) {
            return feedItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("feedItem");
        return null;
    }

    /**
     * Rejects null; a feed item must be set before refresh, getPageLoader or any tracking call
     * that reads it.
     */
    public void setFeedItem(FeedItem p0) {
        Intrinsics.checkNotNullParameter(p0, "<set-?>");
        this.feedItem = p0;
    }

    /**
     * Rejects null; the value becomes the source returned by getTrackSource.
     */
    public void setOpenFrom(TrackPropertyValue p0) {
        Intrinsics.checkNotNullParameter(p0, "<set-?>");
        this.openFrom = p0;
    }
}
