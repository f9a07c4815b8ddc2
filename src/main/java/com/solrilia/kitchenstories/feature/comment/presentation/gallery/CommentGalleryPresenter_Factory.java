/*
 * A Dagger factory that takes the presenter's three dependencies from their providers at each
 * get() and passes them to the constructor. Whether instances are shared depends on each provider,
 * not on this class.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallery;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CommentGalleryPresenter on each get(), as the graph's other presenter factories do.
 */
public final class CommentGalleryPresenter_Factory implements Factory<CommentGalleryPresenter> {
    private final Provider<CommentRepositoryApi> commentRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public CommentGalleryPresenter_Factory(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public CommentGalleryPresenter get() {
        // Calls every provider again on each get(), so each presenter is a new object.
        return newInstance(commentRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }

    /**
     * Only wraps the providers; none of them is called until get().
     */
    public static CommentGalleryPresenter_Factory create(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new CommentGalleryPresenter_Factory(commentRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Skips the providers, for callers that already hold the three dependencies.
     */
    public static CommentGalleryPresenter newInstance(CommentRepositoryApi commentRepository, NavigatorMethods navigator, TrackingApi tracking) {
        return new CommentGalleryPresenter(commentRepository, navigator, tracking);
    }
}
