/*
 * Wires up the presenters and screens of the feed, detail, profile, search, filter, shopping,
 * cooking and video screens. It builds shared repositories on top of a SocialTestGraph, registers
 * one presenter provider per view-model class, and sets screens' members through the generated
 * members injectors. Shared fields are created once per graph, in declaration order, and reused by
 * every presenter that takes them; each provider call builds a new presenter around them. The
 * constructor fills the presenter map and then publishes the graph through FeedTestApp.graph, so
 * screens can only be injected after construction ends. Navigation calls are recorded by
 * ScreenNavigator as routes and intents rather than starting anything.
 */
package com.solrilia.kitchenstories.feature;

import com.solrilia.kitchenstories.ads.AdUnitIdsModule;
import com.solrilia.kitchenstories.ads.DefaultAdLoaderWrapper_Factory;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.DefaultRecipeDetailAdsManager_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailLoader_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailViewModelMapper_Factory;
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository;
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository_Factory;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteService_Factory;
import com.solrilia.kitchenstories.common.time.SystemTimeProvider_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase_Factory;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManager_Factory;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ArticleDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ArticleDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailFragment;
import com.solrilia.kitchenstories.repository.comment.CommentRepository;
import com.solrilia.kitchenstories.repository.comment.CommentRepository_Factory;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository_Factory;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel_Factory;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl_Factory;
import com.solrilia.kitchenstories.feature.settings.navigation.SettingsNavigationResolver;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.settings.ui.detail.SettingsDetailActivity;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputPresenter_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCase_Factory;
import com.solrilia.kitchenstories.feature.search.ui.input.SearchInputActivity;
import com.solrilia.kitchenstories.feature.filter.navigation.FilterNavigationResolver;
import com.solrilia.kitchenstories.feature.search.navigation.SearchNavigationResolver;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.SearchSubFeedPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.SearchSubFeedPresenter_Factory;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment;
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedResultsFragment;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel_Factory;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider_Factory;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSource_Factory;
import com.solrilia.kitchenstories.repo.subscription.SubscriptionRepository_Factory;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder_Factory;
import com.solrilia.kitchenstories.feature.filter.presentation.FilterListPresenter;
import com.solrilia.kitchenstories.feature.filter.presentation.FilterListPresenter_Factory;
import com.solrilia.kitchenstories.feature.filter.ui.FilterListFragment;
import com.solrilia.kitchenstories.feature.filter.presentation.sort.SortListPresenter;
import com.solrilia.kitchenstories.feature.filter.presentation.sort.SortListPresenter_Factory;
import com.solrilia.kitchenstories.feature.filter.ui.sort.SortListFragment;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment;
import com.solrilia.kitchenstories.repo.search.SearchRepository;
import android.content.Intent;

import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManager_Factory;
import com.solrilia.kitchenstories.feature.shopping.navigation.ShoppingNavigationResolver;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment_MembersInjector;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteService_Factory;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManager_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedAdManager_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedTrackingHelper_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFirebaseFeedTrackingHelper_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment_MembersInjector;
import com.solrilia.kitchenstories.repository.content.FeedRepository;
import com.solrilia.kitchenstories.repository.content.FeedRepository_Factory;
import com.solrilia.kitchenstories.feature.profile.navigation.ProfileNavigationResolver;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.LikedFeedItemListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.LikedFeedItemListPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.ui.cookbooks.CookbookListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.likes.LikedFeedItemListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment;
import com.solrilia.kitchenstories.feature.profile.ui.userrecipes.UserRecipeListFragment;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PublicUserCookbooksPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PublicUserCookbooksPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PublicUserRecipesPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PublicUserRecipesPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.PublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes.PublicUserRecipesFragment;
import com.solrilia.kitchenstories.repository.content.PublicUserContentRepository_Factory;

import androidx.lifecycle.ViewModel;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider_Factory;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.KsViewModelFactory;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel_Factory;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.navigation.SharedView;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProvider_Factory;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.util.InAppUpdateHandler_Factory;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenter_Factory;
import com.solrilia.kitchenstories.feature.cookingmode.navigation.CookingModeNavigationResolver;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.CookingModePresenter;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.CookingModePresenter_Factory;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl;
import com.solrilia.kitchenstories.service.TimerRepository;
import com.solrilia.kitchenstories.service.TimerServiceWrapper;
import com.solrilia.kitchenstories.feature.video.navigation.VideoNavigationResolver;
import com.solrilia.kitchenstories.feature.video.presentation.VideoPlayerPresenter;
import com.solrilia.kitchenstories.feature.video.presentation.VideoPlayerPresenter_Factory;
import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.repository.content.ContentRepository;
import com.solrilia.kitchenstories.repository.content.ContentRepository_Factory;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProvider_Factory;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository_Factory;
import com.solrilia.kitchenstories.service.impl.UtilityRepository;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.util.WakeLockWrapper;
import com.solrilia.kitchenstories.util.WakeLockWrapper_Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The feed part's screens and presenters built from the app's own classes, as the graph's factories join them,
 * against the backend stand-in (repositories from {@link SocialTestGraph}). The app's navigator (AppNavigator) is not
 * built yet: {@link ScreenNavigator} resolves routes through the features' own resolvers, as it does, and keeps the
 * intents of the screens it opens for the test to start.
 */
public final class FeedTestGraph {
    /** The screens whose members this graph injects. */
    static final List<Class<?>> SCREENS = List.of(VideoPlayerActivity.class, CookingModeActivity.class, SettingsDetailActivity.class,
            SearchInputActivity.class, EmptyContainerActivity.class, FilterListFragment.class,
            PublicUserProfileActivity.class, PublicUserRecipesFragment.class, PublicUserCookbooksFragment.class, ProfileFragment.class,
            CookbookListFragment.class, UserRecipeListFragment.class, LikedFeedItemListFragment.class, SearchSubFeedFragment.class,
            SubFeedResultsFragment.class, SortListFragment.class,
            // the detail part's screens
            ArticleDetailFragment.class, RecipeDetailFragment.class, FeedFragment.class,
            ShoppingListOverviewFragment.class, ShoppingListDetailFragment.class, CategoryListFragment.class);

    /**
     * Built first because every field below reads its context, ultron, preferences, tracking or
     * users; Java runs field initializers in textual order, so moving this lower would hand null
     * to those factories.
     */
    public final SocialTestGraph base = new SocialTestGraph();
    /**
     * Has to come before likes and the other fields that take a navigator, or they would get null.
     * ScreenNavigator is an inner class, so it reads this graph's base when navigate builds
     * intents.
     */
    public final ScreenNavigator navigator = new ScreenNavigator();
    /**
     * The process-wide default bus, so the shopping list service and the shopping presenters
     * publish and subscribe on the same instance, and so does any other graph in the same process.
     */
    public final EventBus eventBus = EventBus.getDefault();
    /**
     * One utility repository is shared by the feed repository, the cooking mode and feed
     * presenters and the in-app update handler injected into activities.
     */
    public final UtilityRepository utility = UtilityRepository_Factory.newInstance(base.context, new BuildConfiguration());
    /**
     * This same wrapper goes to the video player repository and to every BaseActivity in inject,
     * so screens and the player work on one object.
     */
    public final WakeLockWrapper wakeLock = WakeLockWrapper_Factory.newInstance();
    /**
     * Shared by the video player presenter, the recipe detail loader and presenter, and the
     * article presenters, so content read through one of them is read through the same object by
     * the others.
     */
    public final ContentRepository content = ContentRepository_Factory.newInstance(base.ultron, base.preferences);
    /**
     * A single player repository is used by every VideoAutoPlayPresenter built below, even though
     * each presenter gets its own auto-play presenter.
     */
    public final VideoPlayerRepository videoPlayer = VideoPlayerRepository_Factory.newInstance(base.ultron, base.preferences,
            ExoPlayerProvider_Factory.newInstance(base.context), wakeLock, base.tracking,
            ConnectivityProvider_Factory.newInstance(base.context));

    /**
     * Only the recipe and article detail presenters, plus the article recommendation presenter,
     * use this shared instance. The feed, public recipes, user recipes, liked items and sub-feed
     * results providers each build their own ItemLikeUseCase on every call.
     */
    public final ItemLikeUseCase likes = ItemLikeUseCase_Factory.newInstance(base.users, AccountTestGraph.likes(base), base.preferences, navigator, base.tracking);
    /**
     * Gets its own cache manager and invalidation dispatcher, and both detail presenters share it.
     */
    public final UserCookbookRepository cookbooks = UserCookbookRepository_Factory.newInstance(base.ultron, UserCookbookCacheManager_Factory.newInstance(),
            CacheInvalidationDispatcher_Factory.newInstance(base.preferences), base.preferences);
    /**
     * Both detail presenters use this one repository, with the recipe presenter taking it directly
     * and the article one reaching it through CommentsPreviewPresenter.
     */
    public final CommentRepository comments = CommentRepository_Factory.newInstance(base.context, FileSystemDataSource_Factory.newInstance(base.context),
            MultipartBodyProvider_Factory.newInstance(), base.ultron);

    /**
     * The client is pointed at the base server's Home Connect base URL. The recipe presenter and
     * its view-model mapper share this single repository.
     */
    public final HomeConnectRepository homeConnect = HomeConnectRepository_Factory.newInstance(
            new HomeConnectModule().createClient(base.preferences, base.server.homeConnectBaseUrl()), base.preferences);
    /**
     * The shopping list service takes the shared bus, so the shopping presenters built from it,
     * which take the same bus, see its events.
     */
    public final ShoppingListServiceImpl shoppingLists = ShoppingListServiceImpl_Factory.newInstance(eventBus, SQLiteService_Factory.newInstance(base.context));
    /**
     * Constructed directly rather than through a factory. The cooking mode presenter, timer view
     * model and recipe detail presenter all share this one repository and the timer service it
     * wraps.
     */
    public final TimerRepository timers = new TimerRepository(new TimerServiceWrapper(base.context, new NotificationManagerProviderImpl(base.context)));

    /**
     * Shared by the feed presenter and by the poll result presenter inside it.
     */
    public final FeedRepository feed = FeedRepository_Factory.newInstance(base.ultron, MoshiSerializer_Factory.newInstance(),
            base.preferences, utility);

    /**
     * Maps each view-model class to a provider whose get builds a new instance on every call, over
     * the shared fields above. It is filled in the constructor and handed to every
     * KsViewModelFactory that inject creates. A second put for the same class would replace the
     * first.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> presenters = new HashMap<>();

    /**
     * Field initializers have already run by the time this body executes, so each lambda below
     * captures fully built shared fields. The lambdas only build their presenters later, when get
     * is called.
     */
    public FeedTestGraph() {
        // The default Firebase app (which the A/B testing manager's remote config reads) comes from a library's
        // content provider that this manifest does not merge.
        if (FirebaseApp.getApps(base.context).isEmpty()) {
            // The guard makes this idempotent per process, so a second graph skips it. Firebase
            // throws if a default app is initialized twice.
            FirebaseApp.initializeApp(base.context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
        // Each call builds a new LocalizationHelper but reuses the shared content and player
        // repositories.
        presenters.put(VideoPlayerPresenter.class, () -> VideoPlayerPresenter_Factory.newInstance(content, videoPlayer,
                LocalizationHelper_Factory.newInstance(), eventBus, base.tracking));
        // The auto-play presenter is built here and not shared, so every cooking mode presenter
        // gets its own instance over the shared player repository.
        presenters.put(CookingModePresenter.class, () -> CookingModePresenter_Factory.newInstance(
                VideoAutoPlayPresenter_Factory.newInstance(videoPlayer, LocalizationHelper_Factory.newInstance(), base.tracking),
                utility, base.users, timers, navigator, base.tracking));
        // Builds its own auto-play presenter, poll result presenter, like use case, ad manager and
        // both tracking helpers on each call. AccountTestGraph.likes(base) is called twice here,
        // and whatever it returns per call goes to the use case and to the presenter separately.
        presenters.put(FeedPresenter.class, () -> FeedPresenter_Factory.newInstance(
                VideoAutoPlayPresenter_Factory.newInstance(videoPlayer, LocalizationHelper_Factory.newInstance(), base.tracking),
                PollResultPresenter_Factory.newInstance(feed, base.users, base.preferences, navigator, base.tracking),
                ItemLikeUseCase_Factory.newInstance(base.users, AccountTestGraph.likes(base), base.preferences, navigator, base.tracking),
                feed, base.users, utility, AccountTestGraph.likes(base), base.resources, base.preferences, navigator,
                DefaultFeedAdManager_Factory.newInstance(DefaultAdLoaderWrapper_Factory.newInstance(base.context, base.preferences), base.tracking),
                DefaultFeedTrackingHelper_Factory.newInstance(base.tracking), DefaultFirebaseFeedTrackingHelper_Factory.newInstance(base.tracking),
                base.tracking));
        // Uses the shared bus and shopping list service, so a change made through the detail
        // presenter's service reaches the overview over the same bus.
        presenters.put(ShoppingListOverviewPresenter.class, () -> ShoppingListOverviewPresenter_Factory.newInstance(shoppingLists, eventBus, base.tracking));
        // A new ShareManager and BuildConfiguration come with each call, while the shopping list
        // service, bus and navigator are shared.
        presenters.put(ShoppingListDetailPresenter.class, () -> ShoppingListDetailPresenter_Factory.newInstance(ShareManager_Factory.newInstance(base.context,
                navigator, base.resources, base.tracking, new BuildConfiguration()), shoppingLists, eventBus, navigator, base.tracking));
        // Takes the shared timer repository, so timers started from the cooking mode or recipe
        // detail presenters go through the same object.
        presenters.put(TimerViewModel.class, () -> TimerViewModel_Factory.newInstance(timers, navigator, base.preferences, base.tracking));
        // Feature toggles and installations come from AccountTestGraph for each call, and the
        // notification manager provider is also built new each time.
        presenters.put(SettingsDetailPresenter.class, () -> SettingsDetailPresenter_Factory.newInstance(AccountTestGraph.featureToggles(base),
                AccountTestGraph.installations(base), NotificationManagerProviderImpl_Factory.newInstance(base.context), base.preferences, navigator, base.tracking));
        // The heaviest entry. Loader, view-model mapper, ads manager and share manager are new on
        // each call, but it shares likes, content, comments, cookbooks, shopping lists, timers and
        // Home Connect with the other presenters. The ads manager gets the utensils carousel ad
        // unit ids from a fresh AdUnitIdsModule.
        presenters.put(RecipeDetailPresenter.class, () -> RecipeDetailPresenter_Factory.newInstance(
                VideoAutoPlayPresenter_Factory.newInstance(videoPlayer, LocalizationHelper_Factory.newInstance(), base.tracking),
                RecipeDetailLoader_Factory.newInstance(content), likes, RecipeDetailViewModelMapper_Factory.newInstance(base.resources, base.preferences, homeConnect),
                DefaultRecipeDetailAdsManager_Factory.newInstance(DefaultAdLoaderWrapper_Factory.newInstance(base.context, base.preferences), base.tracking,
                        new AdUnitIdsModule().provideUtensilsCarouselAdUnitIds()),
                content, comments, cookbooks, shoppingLists, timers, base.users, homeConnect,
                ShareManager_Factory.newInstance(base.context, navigator, base.resources, base.tracking, new BuildConfiguration()),
                base.preferences, base.resources, SystemTimeProvider_Factory.newInstance(), navigator, base.tracking));
        // The recommendation and comments preview presenters are built per call, while the like
        // use case, content and cookbook repositories are the shared ones.
        presenters.put(ArticleDetailPresenter.class, () -> ArticleDetailPresenter_Factory.newInstance(
                ArticleRecommendationPresenter_Factory.newInstance(likes, content, base.resources, navigator, base.tracking),
                CommentsPreviewPresenter_Factory.newInstance(comments, base.tracking),
                VideoAutoPlayPresenter_Factory.newInstance(videoPlayer, LocalizationHelper_Factory.newInstance(), base.tracking),
                likes, content, cookbooks, base.users, ShareManager_Factory.newInstance(base.context, navigator, base.resources, base.tracking, new BuildConfiguration()),
                SystemTimeProvider_Factory.newInstance(), base.preferences, navigator, base.tracking, base.resources));
        // Needs only feature toggles and the navigator.
        presenters.put(BaseScreenViewModel.class, () -> BaseScreenViewModel_Factory.newInstance(AccountTestGraph.featureToggles(base), navigator));
        // A block lambda is used so the search repository can be held in a local.
        presenters.put(SearchInputPresenter.class, () -> {
            // Called once per presenter, so the presenter and its result use case are given the
            // same repository object, whatever base.search() returns from one call to the next.
            SearchRepository search = base.search();
            // Both the presenter and the use case take base.resources, so text they produce comes
            // from the same resource provider.
            return SearchInputPresenter_Factory.newInstance(base.resources, search,
                    SearchInputResultUseCase_Factory.newInstance(base.resources, search), navigator, base.tracking);
        });
        // Calls base.search() itself, so it does not share the local from the search input entry.
        presenters.put(FilterListPresenter.class, () -> FilterListPresenter_Factory.newInstance(base.search(), navigator, base.tracking));
        // Like the filter entry, this makes its own base.search() call on each get.
        presenters.put(CategoryListPresenter.class, () -> CategoryListPresenter_Factory.newInstance(base.search(), navigator, base.tracking));
        // Needs only navigation and tracking.
        presenters.put(SortListPresenter.class, () -> SortListPresenter_Factory.newInstance(navigator, base.tracking));
        // Its only dependency is tracking.
        presenters.put(EmptyContainerPresenter.class, () -> EmptyContainerPresenter_Factory.newInstance(base.tracking));
        // Loads no content itself; only resources, navigation and tracking are passed in.
        presenters.put(PublicUserProfilePresenter.class, () -> PublicUserProfilePresenter_Factory.newInstance(base.resources, navigator, base.tracking));
        // Builds a new public content repository and a new like use case on each call.
        presenters.put(PublicUserRecipesPresenter.class, () -> PublicUserRecipesPresenter_Factory.newInstance(
                ItemLikeUseCase_Factory.newInstance(base.users, AccountTestGraph.likes(base), base.preferences, navigator, base.tracking),
                PublicUserContentRepository_Factory.newInstance(base.ultron), base.resources, navigator, base.tracking));
        // Also builds its own public content repository, which is never shared with the public
        // recipes presenter.
        presenters.put(PublicUserCookbooksPresenter.class, () -> PublicUserCookbooksPresenter_Factory.newInstance(
                PublicUserContentRepository_Factory.newInstance(base.ultron), navigator, base.tracking));
        // Cookbooks here come from AccountTestGraph, not from the cookbooks field above, which
        // only the detail presenters use.
        presenters.put(ProfilePresenter.class, () -> ProfilePresenter_Factory.newInstance(base.users, AccountTestGraph.cookbooks(base),
                base.resources, navigator, base.tracking));
        // Uses the same AccountTestGraph cookbooks source as the profile presenter.
        presenters.put(CookbookListPresenter.class, () -> CookbookListPresenter_Factory.newInstance(AccountTestGraph.cookbooks(base), base.users,
                navigator, base.tracking));
        // The like use case is built per call, and the user recipes come from AccountTestGraph.
        presenters.put(UserRecipeListPresenter.class, () -> UserRecipeListPresenter_Factory.newInstance(
                ItemLikeUseCase_Factory.newInstance(base.users, AccountTestGraph.likes(base), base.preferences, navigator, base.tracking),
                AccountTestGraph.userRecipes(base), base.users, base.resources, navigator, base.tracking));
        // AccountTestGraph.likes(base) is called twice, once for the new like use case and once
        // for the presenter's own argument.
        presenters.put(LikedFeedItemListPresenter.class, () -> LikedFeedItemListPresenter_Factory.newInstance(
                ItemLikeUseCase_Factory.newInstance(base.users, AccountTestGraph.likes(base), base.preferences, navigator, base.tracking),
                AccountTestGraph.likes(base), base.users, base.resources, navigator, base.tracking));
        // Each call builds a SubscriptionRepository together with its RevenueCat data source, JWT
        // decoder and dispatcher provider.
        presenters.put(SearchSubFeedPresenter.class, () -> SearchSubFeedPresenter_Factory.newInstance(navigator,
                SubscriptionRepository_Factory.newInstance(base.preferences, RevenueCatDataSource_Factory.newInstance(base.context),
                        JwtDecoder_Factory.newInstance(), DefaultDispatcherProvider_Factory.newInstance()), base.resources, base.preferences, base.tracking));
        // newInstance takes no arguments, so a method reference fits Provider.get directly.
        presenters.put(SubFeedSharedViewModel.class, SubFeedSharedViewModel_Factory::newInstance);
        // The argument order differs from the other entries, with tracking first and preferences
        // last, so it has to follow the factory's signature rather than the pattern above.
        presenters.put(SubFeedResultsPresenter.class, () -> SubFeedResultsPresenter_Factory.newInstance(base.tracking,
                ItemLikeUseCase_Factory.newInstance(base.users, AccountTestGraph.likes(base), base.preferences, navigator, base.tracking),
                base.search(), base.resources, AccountTestGraph.featureToggles(base), navigator, base.preferences));
        // Published last, so anything reading FeedTestApp.graph finds the map already filled. The
        // field is static, so the most recently constructed graph replaces any earlier one.
        FeedTestApp.graph = this;
    }

    /** Sets a screen's members as its subcomponent's members injector does. */
    void inject(Object screen) {
        // The checks are separate ifs rather than else-ifs, so one screen that matches several
        // types gets every matching set of members. A screen that matches none is left untouched
        // without any error.
        if (screen instanceof BaseFragment) {
            // Each injection gets a new factory, but all of them wrap the same presenters map.
            BaseFragment_MembersInjector.injectViewModelFactory((BaseFragment) screen, new KsViewModelFactory(presenters));
            // Same resource provider as the presenters, so screen and presenter resolve text
            // alike.
            BaseFragment_MembersInjector.injectResourceProvider((BaseFragment) screen, base.resources);
        }
        // This fragment also receives the BaseFragment members above whenever it is a
        // BaseFragment, and this adds the navigator on top.
        if (screen instanceof ShoppingListOverviewFragment) {
            // The shared navigator, so navigation from the fragment is recorded in the same routes
            // and opened lists as the presenters' navigation.
            ShoppingListOverviewFragment_MembersInjector.injectNavigator((ShoppingListOverviewFragment) screen, navigator);
        }
        // Each FeedFragment gets a new ABTestingManager. Its remote config depends on the default
        // Firebase app that the constructor guarantees.
        if (screen instanceof FeedFragment) {
            // Requires the Firebase initialization in the constructor to have run first.
            FeedFragment_MembersInjector.injectAbTestingManager((FeedFragment) screen, ABTestingManager_Factory.newInstance(base.tracking));
        }
        // Activities that host fragments also get an injector, so fragments they attach can be
        // routed back into this graph.
        if (screen instanceof BaseInjectableActivity) {
            BaseInjectableActivity activity = (BaseInjectableActivity) screen;
            // Activities get the same presenter map as fragments, so one view-model class resolves
            // to the same kind of provider on either kind of screen.
            BaseInjectableActivity_MembersInjector.injectViewModelFactory(activity, new KsViewModelFactory(presenters));
            // FeedTestApp.screens() supplies the dispatching injector, which is the path by which
            // hosted fragments reach inject.
            BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(activity, FeedTestApp.screens());
        }
        // Separate from the check above, so a screen that is both BaseInjectableActivity and
        // BaseActivity gets both sets of members.
        if (screen instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) screen;
            BaseActivity_MembersInjector.injectResourceProvider(activity, base.resources);
            // The activity is not attached here; getActivity returns whatever was last passed to
            // attachActivity.
            BaseActivity_MembersInjector.injectNavigator(activity, navigator);
            // The permission provider is built per activity with the shared navigator.
            BaseActivity_MembersInjector.injectPermissionProvider(activity, PermissionProvider_Factory.newInstance(base.context, navigator));
            // Same wrapper instance as the video player repository holds.
            BaseActivity_MembersInjector.injectWakeLockWrapper(activity, wakeLock);
            // The update handler is new per activity but reads the shared preferences and utility
            // repository.
            BaseActivity_MembersInjector.injectInAppUpdateHandler(activity, InAppUpdateHandler_Factory.newInstance(base.preferences, utility));
        }
    }

    /** Routes to screens as AppNavigator does: the first resolver that knows the route names the activity. */
    public final class ScreenNavigator implements NavigatorMethods {
        /**
         * List order is the lookup order: navigate asks each resolver in turn and stops at the
         * first match, so if two resolvers know one route, the one earlier here decides it.
         */
        private final List<NavigationResolver> resolvers = List.of(new VideoNavigationResolver(), new CookingModeNavigationResolver(), new SettingsNavigationResolver(),
                new FilterNavigationResolver(), new ProfileNavigationResolver(),
                new SearchNavigationResolver(), new ShoppingNavigationResolver());
        /**
         * Each route in call order, including routes no resolver knows and the "back" marker added
         * by goBack.
         */
        public final List<String> routes = new ArrayList<>();
        /** The screens opened, with their arguments as extras, for the test to start. */
        public final List<Intent> opened = new ArrayList<>();
        /** The result handed on with each goBack. */
        public final List<NavigationResult> backResults = new ArrayList<>();
        /**
         * Holds only the activity last attached; null until attachActivity is first called.
         */
        private BaseActivity activity;

        /**
         * The route is recorded before resolving, so even an unknown route shows up in routes
         * while no intent is added. sharedViews is ignored.
         */
        @Override public void navigate(String to, Map<String, ?> arguments, List<SharedView> sharedViews) {
            routes.add(to);
            // Resolvers are tried one by one; any endpoint that is neither fragment nor activity,
            // including null, falls through to the next resolver.
            for (NavigationResolver resolver : resolvers) {
                NavigationEndpoint endpoint = resolver.resolve(to);
                // For example, a route whose resolver returns a fragment endpoint, with arguments
                // {"id": "a"}, yields one intent for EmptyContainerActivity that carries the
                // fragment class and a bundle holding id.
                if (endpoint instanceof NavigationEndpointFragment) {
                    // a screen of its own outside the main screen's tabs, as a container activity holds it
                    Intent intent = new Intent(base.context, EmptyContainerActivity.class)
                            .putExtra("EXTRA_FRAGMENT_CLASS", ((NavigationEndpointFragment) endpoint).getFragment());
                    // The unchecked cast relies on callers passing string-keyed maps whose values
                    // toBundle can store. Arguments go in as one nested bundle extra, not as
                    // top-level extras.
                    if (arguments != null) intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", AndroidExtensionsKt.toBundle((Map<String, Object>) arguments));
                    opened.add(intent);
                    // Returning here stops at the first resolver that matches, so later resolvers
                    // never see the route.
                    return;
                }
                // An activity endpoint opens its activity directly, with no container.
                if (endpoint instanceof NavigationEndpointActivity) {
                    Intent intent = new Intent(base.context, ((NavigationEndpointActivity) endpoint).getActivity());
                    // Unlike the fragment case, arguments become top-level extras on the intent
                    // itself, so the target activity reads them straight from its intent.
                    if (arguments != null) intent.putExtras(AndroidExtensionsKt.toBundle((Map<String, Object>) arguments));
                    opened.add(intent);
                    return;
                }
            }
        }
        /**
         * Every key gets the same request code, 0.
         */
        @Override public int getRequestCode(String key) { return 0; }
        /**
         * The name is dropped and no shared views are passed on; the call behaves exactly like
         * navigate.
         */
        @Override public void navigateWithArguments(String to, String name, Map<String, ?> arguments) { navigate(to, arguments, null); }
        /**
         * No result is ever stored, so this always returns null.
         */
        @Override public NavigationResult getResult(String key) { return null; }
        /**
         * Each call replaces the stored activity.
         */
        @Override public void attachActivity(BaseActivity activity) { this.activity = activity; }
        @Override public BaseActivity getActivity() { return activity; }
        /**
         * Returns false for every request, reporting the result as not handled.
         */
        @Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) { return false; }
        /**
         * Records "back" in routes and the result, possibly null, in backResults; key and message
         * are dropped and no activity is finished.
         */
        @Override public void goBack(NavigationResult result, String resultKey, String message) { routes.add("back"); backResults.add(result); }
        /**
         * Deep links are neither recorded nor resolved.
         */
        @Override public void navigateToDeepLink(DeepLink deepLink) { }
        /**
         * Results set here are discarded, consistent with getResult returning null.
         */
        @Override public void setResult(NavigationResult result, String key) { }
    }

    /**
     * Only the base graph is shut down. Fields built here, such as the default bus, are left as
     * they are, so a test that needs fresh objects constructs a new FeedTestGraph.
     */
    public void shutdown() {
        base.shutdown();
    }
}
