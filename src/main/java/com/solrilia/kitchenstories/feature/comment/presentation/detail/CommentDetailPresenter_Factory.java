/*
 * Dagger factory that builds CommentDetailPresenter from six providers, one for each constructor
 * argument. get() asks every provider for a value at each call and passes the values to
 * newInstance, which calls the constructor. The static create method builds the factory from the
 * same providers, and newInstance lets callers build a presenter from ready values without going
 * through the providers.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.detail;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {
  /**
   * Each provider field is read once per get() call, in the order of the constructor's parameters.
   */
  private final Provider<CommentRepositoryApi> commentRepositoryProvider;

  private final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider;

  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public CommentDetailPresenter_Factory(
      Provider<CommentRepositoryApi> commentRepositoryProvider,
      Provider<UserLikeRepositoryApi> userLikeRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userLikeRepositoryProvider = userLikeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CommentDetailPresenter get() {
    // Builds a new presenter on each call; whether the dependencies are shared between presenters
    // depends on what the providers return.
    return newInstance(commentRepositoryProvider.get(), userLikeRepositoryProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static CommentDetailPresenter_Factory create(
      Provider<CommentRepositoryApi> commentRepositoryProvider,
      Provider<UserLikeRepositoryApi> userLikeRepositoryProvider,
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new CommentDetailPresenter_Factory(commentRepositoryProvider, userLikeRepositoryProvider, userRepositoryProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  public static CommentDetailPresenter newInstance(CommentRepositoryApi commentRepository,
      UserLikeRepositoryApi userLikeRepository, UserRepositoryApi userRepository,
      KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
    // Direct construction path, which get() also uses, so any change to the constructor's
    // signature shows up here.
    return new CommentDetailPresenter(commentRepository, userLikeRepository, userRepository, preferences, navigator, tracking);
  }
}
