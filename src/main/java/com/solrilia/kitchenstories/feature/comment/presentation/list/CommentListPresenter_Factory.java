/*
 * Dagger factory for the comment list presenter. It keeps one Provider per constructor dependency
 * and asks each for a value whenever a presenter is built. get forwards those values, in
 * constructor order, to newInstance, which builds a new presenter on every call. create builds the
 * factory from the six providers.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.list;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
    /**
     * The six provider fields match the presenter constructor's parameters one for one.
     */
    private final Provider<CommentRepositoryApi> commentRepositoryProvider;

    private final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider;

    private final Provider<UserRepositoryApi> userRepositoryProvider;

    private final Provider<KitchenPreferencesApi> preferencesProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public CommentListPresenter_Factory(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UserLikeRepositoryApi> userLikeRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.userLikeRepositoryProvider = userLikeRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public CommentListPresenter get() {
        // Calls every provider once per presenter and keeps no instance, so each get returns a new
        // presenter.
        return newInstance(this.commentRepositoryProvider.get(), this.userLikeRepositoryProvider.get(), this.userRepositoryProvider.get(), this.preferencesProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    /**
     * Static entry point that wraps the given providers without calling any of them.
     */
    public static CommentListPresenter_Factory create(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UserLikeRepositoryApi> userLikeRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new CommentListPresenter_Factory(commentRepositoryProvider, userLikeRepositoryProvider, userRepositoryProvider, preferencesProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds a presenter directly from ready values, bypassing the providers; the argument order
     * must match the presenter constructor.
     */
    public static CommentListPresenter newInstance(CommentRepositoryApi commentRepository, UserLikeRepositoryApi userLikeRepository, UserRepositoryApi userRepository, KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
        return new CommentListPresenter(commentRepository, userLikeRepository, userRepository, preferences, navigator, tracking);
    }
}
