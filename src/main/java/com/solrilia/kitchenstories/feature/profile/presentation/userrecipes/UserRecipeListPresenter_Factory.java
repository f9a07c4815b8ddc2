/*
 * Dagger factory that builds UserRecipeListPresenter from six injected providers. get() reads each
 * provider again and passes the values to newInstance, so every call creates a separate presenter.
 * create and newInstance are the static entry points that generated components use.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.userrecipes;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.UserRecipeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserRecipeListPresenter_Factory implements Factory<UserRecipeListPresenter> {
   private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;
   private final Provider<UserRecipeRepositoryApi> userRecipeRepositoryProvider;
   private final Provider<UserRepositoryApi> userRepositoryProvider;
   private final Provider<ResourceProviderApi> resourceProviderProvider;
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<TrackingApi> trackingProvider;

   /**
    * Only keeps the providers; no dependency is resolved until get() is called.
    */
   public UserRecipeListPresenter_Factory(Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider, Provider<UserRecipeRepositoryApi> userRecipeRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
      this.userRecipeRepositoryProvider = userRecipeRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.resourceProviderProvider = resourceProviderProvider;
      this.navigatorProvider = navigatorProvider;
      this.trackingProvider = trackingProvider;
   }

   /**
    * Wraps the six providers in a new factory without resolving any of them.
    */
   public static UserRecipeListPresenter_Factory create(Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider, Provider<UserRecipeRepositoryApi> userRecipeRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      return new UserRecipeListPresenter_Factory(itemLikeUseCaseProvider, userRecipeRepositoryProvider, userRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
   }

   /**
    * Builds a presenter from ready instances without providers. The constructor then obtains the
    * page loader from the recipe repository.
    */
   public static UserRecipeListPresenter newInstance(ItemLikeUseCaseMethods itemLikeUseCase, UserRecipeRepositoryApi userRecipeRepository, UserRepositoryApi userRepository, ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
      return new UserRecipeListPresenter(itemLikeUseCase, userRecipeRepository, userRepository, resourceProvider, navigator, tracking);
   }

   @Override
   public UserRecipeListPresenter get() {
      return newInstance(this.itemLikeUseCaseProvider.get(), this.userRecipeRepositoryProvider.get(), this.userRepositoryProvider.get(), this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
   }
}
