/*
 * Presents one comment thread, which is a parent comment followed by its paged answers and any
 * comments saved locally. refresh starts two cached streams: a Single for the parent, fetched by
 * threadId, and an Observable of answer lists built on the lazy page loader's results. Both
 * streams are kept in fields so onViewRegistered can attach a newly registered view to requests
 * still in flight. setCommentContext must run before the first getPageLoader call, because the
 * loader is built from threadId on first access. An answers error that arrives before the parent
 * is held back and shown only once the parent loads.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.comment.navigation.CommentNavigationResolverKt;
import com.solrilia.kitchenstories.feature.comment.presentation.base.CommentListBasePresenter;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingError;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingErrorKt;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.base.ResultListUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentPage;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.Unit;
import io.reactivex.Single;
import kotlin.LazyKt;
import it.sephiroth.android.library.tooltip.Tooltip;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;

public final class CommentDetailPresenter extends CommentListBasePresenter<ViewMethods, Comment, CommentPage>
        implements PresenterMethods {

    /**
     * Set by setCommentContext, then replaced by the parent comment's own feed item when it loads;
     * hasHeaderRow and openComments depend on it.
     */
    private FeedItem feedItem;
    private Comment selectedComment;
    /**
     * True only when setCommentContext got no comment but did get a deep link.
     */
    private boolean openedFromDeepLink;
    /**
     * Cached answer lists; held so later subscribers get the same results instead of starting a
     * new stream.
     */
    private Observable<List<Comment>> answersSingle;
    /**
     * Non-null only while the parent request is pending; both of its callbacks clear it, and
     * isPageLoading reports loading while it is set.
     */
    private Single<Comment> parentSingle;
    /**
     * Records an answers error that arrived while no parent comment was present, so
     * onParentCommentLoaded can show it afterwards.
     */
    private boolean answersFailed;
    private final CommentRepositoryApi commentRepository;
    private final UserLikeRepositoryApi userLikeRepository;
    private final UserRepositoryApi userRepository;
    private final KitchenPreferencesApi preferences;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Id of the thread's parent comment; it stays empty until setCommentContext gives it a value.
     */
    private String threadId;
    private final Lazy pageLoader;
    private final PropertyValue trackSource;

    public CommentDetailPresenter(CommentRepositoryApi commentRepository, UserLikeRepositoryApi userLikeRepository,
            UserRepositoryApi userRepository, KitchenPreferencesApi preferences, NavigatorMethods navigator,
            TrackingApi tracking) {
        super();
        this.commentRepository = commentRepository;
        this.userLikeRepository = userLikeRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.tracking = tracking;
        threadId = "";
        // The lambda reads threadId when the loader is first requested, not here, so the loader
        // uses whatever id is set at that moment.
        pageLoader = LazyKt.lazy(() -> getCommentRepository().createAnswersLoader(threadId));
        trackSource = PropertyValue.THREAD;
    }

    /**
     * Does nothing when no parent request is pending; the subscription joins the shared
     * disposables so it is disposed along with them.
     */
    private void subscribeToParentComment() {
        Single<Comment> single = parentSingle;
        if (single != null) {
            Disposable disposable = SubscribersKt.subscribeBy(single, it -> {
                showParentError(it);
                return Unit.INSTANCE;
            }, parentComment -> {
                onParentCommentLoaded(parentComment);
                return Unit.INSTANCE;
            });
            if (disposable != null) {
                DisposableKt.addTo(disposable, getDisposables());
            }
        }
    }

    private Observable<List<Comment>> createAnswersObservable() {
        // Error results are dropped from the stream and reported through showAnswersError as a
        // side effect; the results that remain are reduced to their data lists.
        Observable<ResultListUiModel<Comment>> observable = getPageLoader().results.filter(model -> {
            if (model.getError() != null) {
                showAnswersError();
                return false;
            }
            return true;
        });
        return observable == null ? null : observable.map(model -> model.getData());
    }

    /**
     * The loading state is hidden only once the parent is also present, since the screen shows
     * both together.
     */
    private void showAnswers(List<Comment> commentPage) {
        setComments(commentPage);
        answersFailed = false;
        if (getSelectedComment() != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    private void showAnswersError() {
        // With no parent yet, the error is only flagged here and shown later by
        // onParentCommentLoaded.
        answersFailed = getSelectedComment() == null;
        if (getSelectedComment() != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.showPageError(new PageLoadingError(true,
                        com.solrilia.kitchenstories.feature.comment.R.string.error_loading_answers));
            }
        }
    }

    private void onParentCommentLoaded(Comment comment) {
        // Clearing the pending request makes isPageLoading stop reporting loading and lets a later
        // refresh skip the parent.
        parentSingle = null;
        setSelectedComment(comment);
        setFeedItem(comment.getFeedItem());
        ViewMethods view = getView();
        if (view != null) {
            view.hideLoading();
        }
        // Replays an answers error that was held back while the parent was missing.
        if (answersFailed) {
            showAnswersError();
        }
    }

    private void showParentError(Throwable e) {
        // Clearing the field lets the next refresh build a new request, because refresh creates
        // one only when the field is null.
        parentSingle = null;
        ViewMethods view = getView();
        if (view != null) {
            view.showPageError(PageLoadingErrorKt.toPageLoadingError(e, true));
        }
    }

    private void subscribeToAnswers() {
        Observable<List<Comment>> observable = answersSingle;
        if (observable != null) {
            getDisposables().add(SubscribersKt.subscribeBy(observable, it -> {
                showAnswersError();
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE, commentPage -> {
                showAnswers(commentPage);
                return Unit.INSTANCE;
            }));
        }
    }

    @Override
    protected PageablePageLoaderDeprecated<Comment, CommentPage> getPageLoader() {
        // Lazy stores its value as Object, so it is cast back to the loader type here.
        return (PageablePageLoaderDeprecated) pageLoader.getValue();
    }

    @Override
    public boolean isPageLoading() {
        return parentSingle != null || super.isPageLoading();
    }

    @Override
    protected void addSavedComment(Comment comment) {
        // Saved comments go after the loaded answers; getCommentAt reaches them once the index
        // runs past those answers.
        getAllComments().add(comment);
    }

    @Override
    public void refresh() {
        if (getSelectedComment() == null) {
            if (parentSingle == null) {
                // cache() lets later subscribers, such as a view registered afterwards, get the
                // same result without sending a new request.
                parentSingle = getCommentRepository().getSingleComment(threadId).cache();
            }
            ViewMethods view = getView();
            if (view != null) {
                view.showProgress();
            }
            subscribeToParentComment();
        }
        if (getComments() == null) {
            if (answersSingle == null) {
                Observable<List<Comment>> observable = createAnswersObservable();
                answersSingle = observable == null ? null : observable.cache();
            }
            subscribeToAnswers();
            // Asks the loader for the next page; its results come through the answers stream
            // subscribed to just above.
            getPageLoader().requestMore();
        }
    }

    @Override
    public CommentRepositoryApi getCommentRepository() {
        return commentRepository;
    }

    @Override
    public int getTotalCommentCount() {
        // Adds one for the parent comment shown above the answers.
        return super.getTotalCommentCount() + 1;
    }

    @Override
    public Tooltip.Gravity getTooltipGravity() {
        return Tooltip.Gravity.TOP;
    }

    @Override
    public NavigatorMethods getNavigator() {
        return navigator;
    }

    @Override
    public int getCurrentPage() {
        // Removes the parent row, plus the header row when present; for example, 10 items with a
        // header give 8.
        return getItemCount() - (hasHeaderRow() ? 2 : 1);
    }

    /**
     * Row clicks have no effect on this screen.
     */
    @Override
    public void onItemClicked(int selectedPage) {}

    @Override
    public KitchenPreferencesApi getPreferences() {
        return preferences;
    }

    @Override
    public UserLikeRepositoryApi getUserLikeRepository() {
        return userLikeRepository;
    }

    @Override
    public Comment getCommentAt(int index) {
        // rows before the first answer hold the header and the parent comment
        int answerIndex;
        // hasHeaderRow adds one leading row, so with it index 3 maps to answer 1 and without it to
        // answer 2.
        if (hasHeaderRow()) {
            answerIndex = index - 2;
        } else {
            answerIndex = index - 1;
        }
        // For example, with a header, index 0 gives -2 and index 1 gives -1, so both return the
        // parent.
        if (answerIndex < 0) {
            return getSelectedComment();
        }
        if (FieldHelper.hasIndex(getComments(), answerIndex)) {
            List<Comment> comments = getComments();
            return comments == null ? null : comments.get(answerIndex);
        }
        // past the loaded answers, continue in the list of all comments
        int allIndex = !FieldHelper.isNullOrEmpty(getComments())
                ? answerIndex - FieldHelper.getSize(getComments()) : answerIndex;
        // For example, with 5 loaded answers and no header, index 8 gives answerIndex 7, which is
        // past the answers, so allIndex is 2 and the third entry of all comments is returned, or
        // null if there is none.
        return CollectionsKt.getOrNull(getAllComments(), allIndex);
    }

    @Override
    public UserRepositoryApi getUserRepository() {
        return userRepository;
    }

    @Override
    public void openImageGallery(List<CommentImageUiModel> images, int position, TrackPropertyValue openFrom) {
        // A null image list opens nothing; the trailing argument is left to its Kotlin default.
        if (images != null) {
            CommentNavigationResolverKt.openCommentGalleryDetail$default(getNavigator(), images, position, openFrom, null, 8, null);
        }
    }

    @Override
    public boolean isLastAddedComment(Comment comment) {
        // Only the last entry of all comments qualifies. The check compares identity, so
        // an equal but distinct instance gives false, and a null or empty list gives false.
        return !FieldHelper.isNullOrEmpty(getAllComments())
                && getAllComments().get(getAllComments().size() - 1) == comment;
    }

    @Override
    public void openComments() {
        // Without a feed item, which happens before the parent loads on a deep-link open, nothing
        // is opened.
        FeedItem item = getFeedItem();
        if (item != null) {
            CommonNavigatorMethodExtensionsKt.openFeedItemDetail(getNavigator(), item, Page.PAGE_COMMENTS, null);
        }
    }

    @Override
    public void setCommentContext(Comment comment, DeepLink deepLink, FeedItem feedItem) {
        setFeedItem(feedItem);
        setSelectedComment(comment);
        if (comment != null) {
            threadId = comment.getId();
        } else if (deepLink != null) {
            String id = deepLink.getId();
            Intrinsics.checkNotNull(id);
            threadId = id;
            openedFromDeepLink = true;
        }
    }

    @Override
    protected void trackEnterCommentButton() {
        // Tracked with threadId, which is empty if no context has been set.
        getTrackingApi().track(TrackEvent.Companion.enterCommentButton(PropertyValue.THREAD, threadId));
    }

    @Override
    public boolean hasHeaderRow() {
        // True only for deep-link opens. Because feedItem may arrive with the parent comment, the
        // header row can appear only after loading, which shifts the row indexes used by
        // getCommentAt.
        return getFeedItem() != null && openedFromDeepLink;
    }

    public void setFeedItem(FeedItem feedItem) {
        this.feedItem = feedItem;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        // Reloads only when something is missing and no request is pending, so returning to the
        // screen does not repeat work.
        if (!hasLoadedContent() && !isPageLoading()) {
            refresh();
        }
        if (getSelectedComment() != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    @Override
    public void onReplyClicked(Comment comment) {
        ViewMethods view = getView();
        if (view != null) {
            // The keyboard is closed, and the reply is tracked with the
            // selected comment's id, or null when none is set.
            view.showKeyboard(false);
        }
        TrackingApi api = getTrackingApi();
        TrackEvent.Companion companion = TrackEvent.Companion;
        PropertyValue value = PropertyValue.THREAD;
        Comment selected = getSelectedComment();
        api.track(companion.replyCommentButton(value, selected == null ? null : selected.getId()));
    }

    @Override
    public PropertyValue getTrackSource() {
        return trackSource;
    }

    public boolean hasLoadedContent() {
        // Both the answers list and the parent comment must be present.
        return getComments() != null && getSelectedComment() != null;
    }

    @Override
    public Comment getSelectedComment() {
        return selectedComment;
    }

    @Override
    public FeedItem getFeedItem() {
        return feedItem;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    public void setSelectedComment(Comment comment) {
        selectedComment = comment;
    }

    @Override
    protected void onViewRegistered() {
        // Subscribes again to any streams still held, so a view that registers while a request
        // runs still gets its result, before the base class finishes registration.
        if (answersSingle != null) {
            subscribeToAnswers();
        }
        if (parentSingle != null) {
            subscribeToParentComment();
        }
        super.onViewRegistered();
    }
}
