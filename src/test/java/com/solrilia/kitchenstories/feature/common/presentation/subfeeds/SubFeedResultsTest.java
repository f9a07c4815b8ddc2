/*
 * Builds SubFeedResultsPresenter for one result tab against SocialTestGraph's users, search,
 * preferences and navigator, with a shared SubFeedSharedViewModel that holds the search. A dynamic
 * proxy stands in for the tab's view and captures the tiles from each showItems call. Each test
 * sets the initial search first, then asks tab() for a tab type and waits until tiles arrive. One
 * test compares titles between the in-house and community sources. The other uses a tile's
 * toggleLike to check the guest and logged-in paths.
 */
package com.solrilia.kitchenstories.feature.common.presentation.subfeeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.feature.AccountTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel;
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search's result tabs as the sub feed screen joins them: the shared search, the tab's content source, a tile's like. */
@RunWith(RobolectricTestRunner.class)
public class SubFeedResultsTest {
    /**
     * One graph per test instance, shut down after each test.
     */
    private final SocialTestGraph graph = new SocialTestGraph();
    /**
     * The search shared by every tab built in a test. It must be set before tab() is called,
     * because the presenter is initialized with it.
     */
    private final SubFeedSharedViewModel search = new SubFeedSharedViewModel();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The tiles the tab shows once its first page has loaded. */
    @SuppressWarnings("unchecked")
    private List<FeedItemTileViewModel> tab(SubFeedResultsTabType type) {
        // Built through the generated factories with the graph's collaborators. The like use case
        // shares the graph's users, navigator and preferences, so logging in on the graph changes
        // how a tile's like behaves.
        SubFeedResultsPresenter presenter = SubFeedResultsPresenter_Factory.newInstance(graph.tracking,
                ItemLikeUseCase_Factory.newInstance(graph.users, AccountTestGraph.likes(graph), graph.preferences, graph.navigator, graph.tracking),
                graph.search(), graph.resources, AccountTestGraph.featureToggles(graph), graph.navigator, graph.preferences);
        presenter.initialize(search, type, PropertyValue.SUB_FEED);
        List<FeedItemTileViewModel> tiles = new ArrayList<>();
        // The proxy handles every view method by returning null. That suits void methods, but a
        // view method with a primitive return type would fail when called.
        presenter.attachView((ViewMethods) Proxy.newProxyInstance(ViewMethods.class.getClassLoader(), new Class<?>[] {ViewMethods.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showItems")) {
                        tiles.clear();
                        // Each showItems call replaces the captured tiles and keeps only
                        // FeedItemTileViewModel entries, so other kinds of items in the list are
                        // dropped.
                        for (Object item : (List<Object>) args[0]) if (item instanceof FeedItemTileViewModel) tiles.add((FeedItemTileViewModel) item);
                    }
                    return null;
                }));
        // Starting the lifecycle is what triggers the first page load, and its result reaches the
        // proxy through showItems.
        presenter.onLifecycleStart();
        // Waits for at least one tile, so a search that found nothing for this tab would never
        // satisfy the wait.
        SocialTestGraph.await(() -> !tiles.isEmpty());
        return tiles;
    }

    private static List<String> titles(List<FeedItemTileViewModel> tiles) {
        List<String> titles = new ArrayList<>();
        for (FeedItemTileViewModel tile : tiles) titles.add(tile.getTitle());
        return titles;
    }

    @Test
    public void eachTabShowsTheSearchFromItsOwnSource() {
        search.setInitialSearch(new SearchRequest("", "content_type:recipe", SearchIndexType.SORT_BY_RELEVANCE), "All recipes");
        List<String> kitchenStories = titles(tab(SubFeedResultsTabType.KITCHEN_STORIES));
        // The in-house tab must contain the soup recipe and must not contain the community recipe.
        // On failure the message lists the titles found.
        assertTrue(kitchenStories.toString(), kitchenStories.contains("Roasted tomato soup") && !kitchenStories.contains("Oat cookies"));
        // The community tab for the same search holds exactly the one community recipe.
        assertEquals(List.of("Oat cookies"), titles(tab(SubFeedResultsTabType.COMMUNITY)));
    }

    @Test
    public void aGuestsLikeOpensTheLoginAndALoggedInLikeIsKept() {
        search.setInitialSearch(new SearchRequest("soup", "content_type:recipe", SearchIndexType.SORT_BY_RELEVANCE), "soup");
        FeedItemTileViewModel soup = tab(SubFeedResultsTabType.KITCHEN_STORIES).get(0);
        // As a guest the like does nothing to the tile, and the navigator's recorded routes are
        // exactly the login route.
        assertEquals(ToggleLikeResult.NO_OP, soup.toggleLike());
        assertEquals(List.of("login/main"), graph.navigator.routes);

        graph.logIn();
        // The same tile, once the graph has a logged-in user, reports LIKED and keeps the liked
        // state.
        assertEquals(ToggleLikeResult.LIKED, soup.toggleLike());
        assertTrue(soup.isLiked());
    }
}
