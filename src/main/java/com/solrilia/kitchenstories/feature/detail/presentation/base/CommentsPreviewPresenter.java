/*
 * Loads and pushes the comments preview for one feed item. setFeedItem must be called first;
 * loadPreviewComments then subscribes to the repository's comment stream for that item's id. Each
 * emitted resource is wrapped, together with the item's comment count, into a
 * CommentPreviewViewModel and handed to the view if one is attached. The subscription is added to
 * the presenter's disposables, so it ends when those are disposed.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class CommentsPreviewPresenter extends BasePresenter<CommentsPreviewViewMethods> implements CommentsPreviewPresenterMethods {
    private FeedItem feedItem;
    private final CommentRepositoryApi commentRepository;
    private final TrackingApi tracking;

    public CommentsPreviewPresenter(CommentRepositoryApi commentRepository, TrackingApi tracking) {
        this.commentRepository = commentRepository;
        this.tracking = tracking;
    }

    @Override
    public void setFeedItem(FeedItem feedItem) {
        this.feedItem = feedItem;
    }

    public FeedItem getFeedItem() {
        return feedItem;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    public void loadPreviewComments() {
        FeedItem feedItem = getFeedItem();
        // Without a feed item, nothing is subscribed and the view receives no model.
        if (feedItem != null) {
            DisposableKt.addTo(commentRepository.observeCommentsForItem(feedItem.getId()).subscribe((new LoadPreviewCommentsLambda(feedItem))::invoke), getDisposables());
        }
    }

    final class LoadPreviewCommentsLambda extends Lambda implements Function1 {
        final FeedItem feedItem;

        LoadPreviewCommentsLambda(FeedItem feedItem) {
            super(1);
            this.feedItem = feedItem;
        }

        /**
         * Emissions that arrive while no view is attached are dropped, not queued. The comment
         * count comes from the item captured when loading started.
         */
        final void onCommentsLoaded(ListResource<Comment> it) {
            CommentsPreviewViewMethods view = getView();
            if (view != null) {
                view.showPreviewComments(new CommentPreviewViewModel(it, feedItem.getCommentsCount()));
            }
        }

        @Override
        public Object invoke(Object resource) {
            this.onCommentsLoaded((ListResource) resource);
            return Unit.INSTANCE;
        }
    }
}
