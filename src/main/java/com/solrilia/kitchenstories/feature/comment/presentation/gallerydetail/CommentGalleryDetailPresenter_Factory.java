/*
 * Dagger factory for the gallery presenter: it holds one Provider per constructor dependency and,
 * on each get, takes the current value of every provider and passes them to a new presenter.
 * create wraps a set of providers in a factory, and newInstance builds a presenter directly from
 * ready dependencies; get uses newInstance as well.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentGalleryDetailPresenter_Factory implements Factory<CommentGalleryDetailPresenter> {
    /**
     * Providers are kept instead of values, so each get reads them again.
     */
    private final Provider<CommentRepositoryApi> commentRepositoryProvider;

    private final Provider<UserRepositoryApi> userRepositoryProvider;

    private final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public CommentGalleryDetailPresenter_Factory(final Provider<CommentRepositoryApi> commentRepositoryProvider,
                                                 final Provider<UserRepositoryApi> userRepositoryProvider,
                                                 final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider,
                                                 final Provider<NavigatorMethods> navigatorProvider,
                                                 final Provider<TrackingApi> trackingProvider) {
        super();
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userLikeRepositoryProvider = userLikeRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Builds a new presenter on every call, querying providers in constructor order: comment
     * repository, user repository, like repository, navigator, tracking.
     */
    @Override
    public CommentGalleryDetailPresenter get() {
        return newInstance(commentRepositoryProvider.get(),
                userRepositoryProvider.get(),
                userLikeRepositoryProvider.get(),
                navigatorProvider.get(),
                trackingProvider.get());
    }

    /**
     * Only stores the providers; no dependency is resolved until get is called.
     */
    public static CommentGalleryDetailPresenter_Factory create(final Provider<CommentRepositoryApi> commentRepositoryProvider, final Provider<UserRepositoryApi> userRepositoryProvider, final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider, final Provider<NavigatorMethods> navigatorProvider, final Provider<TrackingApi> trackingProvider) {
        return new CommentGalleryDetailPresenter_Factory(commentRepositoryProvider, userRepositoryProvider, userLikeRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Passes the dependencies straight to the constructor, in the order of its parameters.
     */
    public static CommentGalleryDetailPresenter newInstance(final CommentRepositoryApi commentRepository, final UserRepositoryApi userRepository, final UserLikeRepositoryApi userLikeRepository, final NavigatorMethods navigator, final TrackingApi tracking) {
        return new CommentGalleryDetailPresenter(commentRepository, userRepository, userLikeRepository, navigator, tracking);
    }
}
