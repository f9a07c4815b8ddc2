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
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in cook's profile tabs and another user's profile, from the presenters the app's graph gives the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();
    /** What the presenters hand their screens, by method name. */
    private final List<Object[]> shown = new ArrayList<>();

    @After
    public void tearDown() {
        graph.shutdown();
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
    public void anAuthorsPublicProfileOpensWithTheirName() {
        PublicUser author = graph.recipe("r-1").getAuthor();
        PublicUserProfilePresenter presenter = PublicUserProfilePresenter_Factory.newInstance(graph.resources, graph.navigator, graph.tracking);
        presenter.setUser(author);
        presenter.attachView(view(com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.ViewMethods.class, "showPublicUserInformation"));
        presenter.onLifecycleResume();
        assertEquals("Kitchen Team", ((UserInformationViewModel) shown.get(0)[0]).getDisplayName());
        assertTrue("an editor's profile shows the cookbooks tab", (Boolean) shown.get(0)[2]);
    }
}
