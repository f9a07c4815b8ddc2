/*
 * Dagger factory that builds a CommentsPreviewPresenter from providers of the comment repository
 * and the tracking API.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentsPreviewPresenter_Factory implements Factory<CommentsPreviewPresenter> {
    private final Provider<CommentRepositoryApi> commentRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;

    public CommentsPreviewPresenter_Factory(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<TrackingApi> trackingProvider) {
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public CommentsPreviewPresenter get() {
        // Reads both providers on every call and returns a new presenter each time; the factory
        // itself keeps no instance.
        return newInstance(commentRepositoryProvider.get(), trackingProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; nothing is fetched until get() is
     * called.
     */
    public static CommentsPreviewPresenter_Factory create(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<TrackingApi> trackingProvider) {
        return new CommentsPreviewPresenter_Factory(commentRepositoryProvider, trackingProvider);
    }

    /**
     * Constructs the presenter directly from ready dependencies, without going through the
     * providers.
     */
    public static CommentsPreviewPresenter newInstance(CommentRepositoryApi commentRepository, TrackingApi tracking) {
        return new CommentsPreviewPresenter(commentRepository, tracking);
    }
}
