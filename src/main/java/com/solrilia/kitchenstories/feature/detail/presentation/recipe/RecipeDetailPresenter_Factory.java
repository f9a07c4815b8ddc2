/*
 * Dagger Factory that builds a RecipeDetailPresenter from eighteen dependencies, each held as a
 * javax.inject Provider. get reads every provider once, in constructor order, and hands the values
 * to newInstance, which calls the presenter constructor. Each get therefore returns a new
 * presenter, while whether its dependencies are new or shared depends on how each Provider was
 * bound. create builds the factory from providers, and newInstance builds a presenter from ready
 * values without any provider.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeDetailPresenter_Factory implements Factory<RecipeDetailPresenter> {
  /**
   * Autoplay, loader, like use case, view model mapper and ads manager arrive by interface type,
   * so this factory depends only on those interfaces and not on implementations like
   * RecipeDetailLoader.
   */
  private final Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider;

  /**
   * RecipeDetailLoaderApi exposes load, triggerLoading and getRecipeLoadingUpdates, so the
   * presenter can start a recipe load and observe its Resource states through this provider's
   * value.
   */
  private final Provider<RecipeDetailLoaderApi> recipeDetailLoaderProvider;

  private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

  /**
   * The mapper takes LiveData sources through bindSources and turns a recipe into view items with
   * buildViewItems.
   */
  private final Provider<RecipeDetailViewModelMapperApi> viewModelMapperProvider;

  /**
   * RecipeDetailAdsManager returns ads from loadAds as a Flow of ListResource and has a clear
   * method.
   */
  private final Provider<RecipeDetailAdsManager> adsManagerProvider;

  /**
   * Seven repository and service providers follow; none of them is read when the factory is built,
   * only inside get.
   */
  private final Provider<ContentRepositoryApi> contentRepositoryProvider;

  private final Provider<CommentRepositoryApi> commentRepositoryProvider;

  private final Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<TimerRepositoryApi> timerRepositoryProvider;

  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider;

  private final Provider<ShareManagerApi> shareManagerProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  /**
   * ResourceProviderApi, KitchenPreferencesApi and HomeConnectRepositoryApi are also the three
   * dependencies of RecipeDetailViewModelMapper_Factory.
   */
  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<SystemTimeProviderApi> systemTimeProviderProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Every parameter is a Provider of a distinct type, and Java generics are invariant, so passing
   * two providers in the wrong order fails to compile rather than mixing up dependencies.
   */
  public RecipeDetailPresenter_Factory(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider, Provider<RecipeDetailLoaderApi> recipeDetailLoaderProvider, Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider, Provider<RecipeDetailViewModelMapperApi> viewModelMapperProvider, Provider<RecipeDetailAdsManager> adsManagerProvider, Provider<ContentRepositoryApi> contentRepositoryProvider, Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider, Provider<ShoppingListService> shoppingListServiceProvider, Provider<TimerRepositoryApi> timerRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider, Provider<ShareManagerApi> shareManagerProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<SystemTimeProviderApi> systemTimeProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.videoAutoPlayPresenterProvider = videoAutoPlayPresenterProvider;
    this.recipeDetailLoaderProvider = recipeDetailLoaderProvider;
    this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userCookbookRepositoryProvider = userCookbookRepositoryProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeConnectRepositoryProvider = homeConnectRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RecipeDetailPresenter get() {
    // The providers are read left to right in constructor order; if a Provider creates its value
    // on demand, that happens in this order too, and a failure in any one of them aborts the whole
    // get with no presenter built.
    return newInstance(videoAutoPlayPresenterProvider.get(), recipeDetailLoaderProvider.get(), itemLikeUseCaseProvider.get(), viewModelMapperProvider.get(), adsManagerProvider.get(), contentRepositoryProvider.get(), commentRepositoryProvider.get(), userCookbookRepositoryProvider.get(), shoppingListServiceProvider.get(), timerRepositoryProvider.get(), userRepositoryProvider.get(), homeConnectRepositoryProvider.get(), shareManagerProvider.get(), preferencesProvider.get(), resourceProviderProvider.get(), systemTimeProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static RecipeDetailPresenter_Factory create(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider, Provider<RecipeDetailLoaderApi> recipeDetailLoaderProvider, Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider, Provider<RecipeDetailViewModelMapperApi> viewModelMapperProvider, Provider<RecipeDetailAdsManager> adsManagerProvider, Provider<ContentRepositoryApi> contentRepositoryProvider, Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider, Provider<ShoppingListService> shoppingListServiceProvider, Provider<TimerRepositoryApi> timerRepositoryProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider, Provider<ShareManagerApi> shareManagerProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<SystemTimeProviderApi> systemTimeProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    // create only stores the providers; no dependency is resolved until get is called.
    return new RecipeDetailPresenter_Factory(videoAutoPlayPresenterProvider, recipeDetailLoaderProvider, itemLikeUseCaseProvider, viewModelMapperProvider, adsManagerProvider, contentRepositoryProvider, commentRepositoryProvider, userCookbookRepositoryProvider, shoppingListServiceProvider, timerRepositoryProvider, userRepositoryProvider, homeConnectRepositoryProvider, shareManagerProvider, preferencesProvider, resourceProviderProvider, systemTimeProviderProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Takes plain instances, so a presenter can be built without a graph; unlike the Provider-based
   * methods, a wrong argument order is caught only where the types are not assignable to each
   * other.
   */
  public static RecipeDetailPresenter newInstance(VideoAutoPlayPresenterMethods videoAutoPlayPresenter, RecipeDetailLoaderApi recipeDetailLoader, ItemLikeUseCaseMethods itemLikeUseCase, RecipeDetailViewModelMapperApi viewModelMapper, RecipeDetailAdsManager adsManager, ContentRepositoryApi contentRepository, CommentRepositoryApi commentRepository, UserCookbookRepositoryApi userCookbookRepository, ShoppingListService shoppingListService, TimerRepositoryApi timerRepository, UserRepositoryApi userRepository, HomeConnectRepositoryApi homeConnectRepository, ShareManagerApi shareManager, KitchenPreferencesApi preferences, ResourceProviderApi resourceProvider, SystemTimeProviderApi systemTimeProvider, NavigatorMethods navigator, TrackingApi tracking) {
    // The argument list must follow the presenter constructor's parameter order exactly; this is
    // the only place in the factory that calls that constructor.
    return new RecipeDetailPresenter(videoAutoPlayPresenter, recipeDetailLoader, itemLikeUseCase, viewModelMapper, adsManager, contentRepository, commentRepository, userCookbookRepository, shoppingListService, timerRepository, userRepository, homeConnectRepository, shareManager, preferences, resourceProvider, systemTimeProvider, navigator, tracking);
  }
}
