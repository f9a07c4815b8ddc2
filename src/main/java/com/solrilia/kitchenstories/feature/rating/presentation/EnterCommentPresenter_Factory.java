/*
 * Builds EnterCommentPresenter instances through Dagger's Factory interface. The four providers
 * are stored at construction. Each get() asks every provider once, in constructor order, and
 * passes the results to newInstance, so each call returns a new presenter. create is a static
 * shortcut for the constructor, and newInstance builds a presenter straight from dependencies that
 * are already resolved.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnterCommentPresenter_Factory implements Factory<EnterCommentPresenter> {
   private final Provider<CommentRepositoryApi> commentRepositoryProvider;
   private final Provider<UserRepositoryApi> userRepositoryProvider;
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<TrackingApi> trackingProvider;

   public EnterCommentPresenter_Factory(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      this.commentRepositoryProvider = commentRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.navigatorProvider = navigatorProvider;
      this.trackingProvider = trackingProvider;
   }

   /**
    * Whether two presenters share a repository, navigator or tracker depends on how each provider
    * is scoped, not on this factory.
    */
   @Override
   public EnterCommentPresenter get() {
      return newInstance(this.commentRepositoryProvider.get(), this.userRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
   }

   public static EnterCommentPresenter_Factory create(Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      return new EnterCommentPresenter_Factory(commentRepositoryProvider, userRepositoryProvider, navigatorProvider, trackingProvider);
   }

   /**
    * Used by get(); it takes plain dependencies, so callers that already hold them need no
    * providers.
    */
   public static EnterCommentPresenter newInstance(CommentRepositoryApi commentRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
      return new EnterCommentPresenter(commentRepository, userRepository, navigator, tracking);
   }
}
