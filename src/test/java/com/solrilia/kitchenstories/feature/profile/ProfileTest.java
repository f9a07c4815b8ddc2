package com.solrilia.kitchenstories.feature.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator;
import com.solrilia.kitchenstories.feature.AccountTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter_Factory;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserRecipeCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserRecipeRepository_Factory;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.worker.WorkScheduler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import java.util.Map;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in cook's profile tabs (their presenters) and another user's profile screen, opened by its route, built from the classes the app's graph gives them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class ProfileTest {
    private SocialTestGraph graph;
    /** What the presenters hand their screens, by method name. */
    private final List<Object[]> shown = new ArrayList<>();

    @After
    public void tearDown() {
        graph.shutdown();
        graph = null;
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type, String method) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            if (m.getName().equals(method)) shown.add(args);
            return null;
        });
    }

    private ItemLikeUseCase likes() {
        return ItemLikeUseCase_Factory.newInstance(graph.users, AccountTestGraph.likes(graph), graph.preferences, graph.navigator, graph.tracking);
    }

    @Test
    public void theCooksProfileShowsTheirOwnCookbooksAndRecipes() {
        graph = new SocialTestGraph().logIn();
        CookbookListPresenter cookbooks = CookbookListPresenter_Factory.newInstance(UserCookbookRepository_Factory.newInstance(graph.ultron,
                UserCookbookCacheManager_Factory.newInstance(), CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences),
                graph.users, graph.navigator, graph.tracking);
        cookbooks.attachView(view(com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.ViewMethods.class, "showCookbooks"));
        cookbooks.onLifecycleStart();
        SocialTestGraph.await(() -> !shown.isEmpty());
        assertEquals("Weekend favourites", ((List<Cookbook>) shown.remove(0)[0]).get(0).getTitle());

        // the repository asks WorkManager which recipes still wait for an upload
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(graph.context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        UserRecipeListPresenter recipes = UserRecipeListPresenter_Factory.newInstance(likes(), UserRecipeRepository_Factory.newInstance(graph.ultron,
                UserRecipeCacheManager_Factory.newInstance(), new DraftRecipeStore(new RoomDbModule().createDraftDb(graph.context)),
                new WorkScheduler(graph.context), new UUIDGenerator(), CacheInvalidationDispatcher_Factory.newInstance(graph.preferences)),
                graph.users, graph.resources, graph.navigator, graph.tracking);
        recipes.attachView(view(com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.ViewMethods.class, "showRecipes"));
        recipes.onLifecycleStart();
        SocialTestGraph.await(() -> !shown.isEmpty() && ((List<?>) shown.get(shown.size() - 1)[0]).get(0) instanceof FeedItemTileViewModel);
        assertEquals("Oat cookies", ((FeedItemTileViewModel) ((List<?>) shown.get(shown.size() - 1)[0]).get(0)).getTitle());
    }

    @Test
    public void anAuthorsPublicProfileOpensWithTheirNameAndRecipes() {
        FeedTestGraph screens = new FeedTestGraph();
        graph = screens.base;
        // as a recipe tile's author click opens it
        screens.navigator.navigate("profile/public", Map.of("EXTRA_PUBLIC_USER", graph.recipe("r-1").getAuthor(),
                "extra_open_from", PropertyValue.RECIPE_TILE), null);
        PublicUserProfileActivity screen = Robolectric.buildActivity(PublicUserProfileActivity.class, screens.navigator.opened.remove(0)).setup().get();

        assertEquals("Kitchen Team", ((TextView) screen.findViewById(R.id.a0)).getText().toString());
        // an editor's profile opens on the cookbooks tab; the recipes tab is the first
        ViewPager2 tabs = screen.findViewById(R.id.U);
        assertEquals(1, tabs.getCurrentItem());
        tabs.setCurrentItem(0, false);
        SocialTestGraph.await(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView recipes = ((FeedItemListView) screen.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(com.solrilia.kitchenstories.feature.common.R.id.M0)).getRecyclerView();
        SocialTestGraph.await(() -> recipes.getAdapter() != null && recipes.getAdapter().getItemCount() > 0);
    }
}
