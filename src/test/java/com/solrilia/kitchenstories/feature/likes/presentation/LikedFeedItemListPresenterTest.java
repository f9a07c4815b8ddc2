/*
 * Tests the likes list presenter without any screen. A real UserContentRepository is wired to a
 * fresh event bus, the server client from SocialTestGraph and an SQLite store, and a counting
 * anonymous view takes the view's place. The test unlikes the one liked recipe and then undoes it.
 * After each step it checks the presenter's list, the view callbacks and the liked ids on the
 * server.
 */
package com.solrilia.kitchenstories.feature.likes.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManager;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.service.impl.UltronServiceImpl_Factory;
import com.solrilia.kitchenstories.service.impl.UserContentRepository;
import com.solrilia.kitchenstories.service.impl.UserContentRepository_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;

import java.lang.reflect.Proxy;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The likes list: its presenter shows the user's likes, an unlike removes the recipe and undo brings it back, on the stand-in too. */
@RunWith(RobolectricTestRunner.class)
public class LikedFeedItemListPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph();
    private final EventBus eventBus = new EventBus();
    /**
     * The repository and the service it wraps share the same eventBus instance; the null argument
     * is passed through as is.
     */
    private final UserContentRepository likes = UserContentRepository_Factory.newInstance(eventBus,
            UltronServiceImpl_Factory.newInstance(eventBus, graph.ultron, null), new SQLiteService(graph.context), graph.preferences);
    /**
     * Counts renderFeedItems calls. A positive count is the sign the test waits for that the first
     * load finished.
     */
    private int rendered;
    /**
     * Counts showLikeRemoved calls, which must be exactly one after a single unlike.
     */
    private int removedShown;

    /**
     * Only the two counters react. Every other callback does nothing, and the empty-state layout
     * is 0.
     */
    private final ViewMethods view = new ViewMethods() {
        @Override public void renderFeedItems() { rendered++; }
        @Override public void showLoadingState() { }
        @Override public void showLikeRemoved() { removedShown++; }
        @Override public int getEmptyStateLayout() { return 0; }
        @Override public void showErrorState(ErrorEvent errorEvent) { }
        @Override public void showErrorState(ErrorEvent errorEvent, int nextPageTextResource) { }
        @Override public void showEmptyState() { }
    };

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /**
     * Asks the server client directly with a blocking call and scans its liked ids, so the result
     * reflects the server rather than the local store.
     */
    private boolean likedOnServer(String id) {
        for (UltronId liked : graph.ultron.getLikedItemIds().blockingGet().getData()) {
            if (liked.getId().equals(id)) return true;
        }
        return false;
    }

    @Test
    public void anUnlikeRemovesTheRecipeUntilUndone() {
        graph.logIn();
        // Local likes are cleared first, and the test then waits until the repository reports r-2
        // as liked before it builds the presenter.
        likes.clearLikes();
        SocialTestGraph.await(() -> likes.isLikedById("r-2"));
        // Every dependency is handed in as a provider lambda. The ShareManager is a dynamic proxy
        // that returns null from every call.
        LikedFeedItemListPresenter presenter = LikedFeedItemListPresenter_Factory.create(
                () -> (ShareManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ShareManager.class}, (proxy, method, args) -> null),
                () -> likes, () -> graph.users, () -> eventBus, () -> graph.preferences, () -> graph.navigator, () -> graph.tracking).get();
        presenter.attachView(view);

        presenter.onResume();
        SocialTestGraph.await(() -> rendered > 0);
        FeedItem recipe = presenter.getItemAtPosition(0);
        assertEquals("r-2", recipe.getId());

        // The unlike must return 0 and empty the list right away, while the server's side is only
        // awaited afterwards.
        assertEquals(0, presenter.toggleLike(recipe, null));
        assertEquals(0, presenter.getItemCount());
        assertEquals(1, removedShown);
        SocialTestGraph.await(() -> !likedOnServer("r-2"));

        // Undo must put r-2 back at position 0 and mark it liked locally, and then the server must
        // list it as liked again.
        presenter.undoUnlike();
        assertEquals("r-2", presenter.getItemAtPosition(0).getId());
        assertTrue(presenter.isLiked(recipe));
        SocialTestGraph.await(() -> likedOnServer("r-2"));
        assertFalse(presenter.getItemCount() == 0);
    }
}
