/*
 * Builds UserContentRepository over UltronServiceImpl, SQLiteService and preferences, with one
 * private EventBus that the test subscribes to. Both the repository and the direct checks use the
 * same Ultron client and preferences against a local BackendServer. The first test signs in, likes
 * and unlikes a recipe, and checks local state at once and the server's liked ids and like count
 * afterward. The second test checks the local undo when the server refuses the like or cannot be
 * reached, through the ErrorEvents gathered in errors.
 */
package com.solrilia.kitchenstories.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;
import com.solrilia.kitchenstories.repository.common.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.UltronTestClient;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithMail;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The likes job: the user content repository over the Ultron service, against the backend stand-in (the likes list: LikedFeedItemListPresenterTest). */
@RunWith(RobolectricTestRunner.class)
public class UserContentRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    private final BackendServer server = BackendServer.start();
    private final Ultron ultron = UltronTestClient.create(context, preferences, server);
    private final EventBus eventBus = new EventBus();
    private final List<ErrorEvent> errors = new ArrayList<>();
    /**
     * The service inside shares this eventBus, ultron and preferences, so its events reach this
     * test's subscribers and its calls carry the token set later.
     */
    private final UserContentRepository repository = UserContentRepository_Factory.newInstance(eventBus,
            UltronServiceImpl_Factory.newInstance(eventBus, ultron, null), new SQLiteService(context), preferences);

    /**
     * Set once the first LikeIdsLoadedEvent arrives. JUnit creates a new instance per test method,
     * so it starts false in each test.
     */
    private boolean likeIdsLoaded;

    @Subscribe
    public void onError(ErrorEvent event) {
        errors.add(event);
    }

    @Subscribe
    public void onLikeIdsLoaded(LikeIdsLoadedEvent event) {
        likeIdsLoaded = true;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Up to 200 rounds, each advancing the main looper's clock by 50 ms and sleeping 10 ms of real
     * time. The final assertTrue checks the condition once more, so a timeout fails the test.
     */
    private void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private boolean likedOnServer(String id) {
        // Asks the server directly through the Ultron client, bypassing the repository's local
        // like cache.
        for (UltronId liked : ultron.getLikedItemIds().blockingGet().getData()) {
            if (liked.getId().equals(id)) return true;
        }
        return false;
    }

    private int likeCount(String id) {
        // The like count comes from the server's recipe, not from local state.
        return ultron.getRecipe(id).blockingGet().getUserReactions().getLikeCount();
    }

    @Test
    public void aLikeRaisesTheRecipesLikeCountAndUnlikingUndoesIt() throws Exception {
        // Storing the token signs in both the direct Ultron calls and the repository, since they
        // share these preferences.
        preferences.setToken(ultron.authenticateWithCredentials(
                new AuthenticationWithMail("cook@example.com", "cook-password", preferences.getInstallationId())).blockingGet().getData().getUserToken());
        FeedItem recipe = RecipeMapper.toFullRecipe(ultron.getRecipe("r-1").blockingGet(), true);
        // Baseline taken before the like. If the server reports 3, it must report 4 after the like
        // and 3 again after the unlike.
        int count = likeCount("r-1");
        eventBus.register(this);
        // The next line waits for the LikeIdsLoadedEvent before any like is saved.
        repository.clearLikes();
        await(() -> likeIdsLoaded);

        repository.saveLike(recipe);
        // The like shows locally right away, before the server has it.
        assertTrue(repository.isLikedById("r-1"));
        await(() -> likedOnServer("r-1"));
        assertEquals(count + 1, likeCount("r-1"));

        repository.removeLike(recipe);
        assertFalse(repository.isLikedById("r-1"));
        await(() -> !likedOnServer("r-1"));
        assertEquals(count, likeCount("r-1"));

        // logging out drops the cached likes (the cook's own like of r-2 among them)
        assertTrue(repository.isLikedById("r-2"));
        // Checked with no waiting, so clearing the token drops the cached likes at once.
        preferences.clearToken();
        assertFalse(repository.isLikedById("r-2"));
    }

    @Test
    public void aRefusedOrUnsentLikeIsUndoneLocally() throws Exception {
        // Registered before any like, so the ErrorEvent from the refusal is collected.
        eventBus.register(this);
        FeedItem recipe = RecipeMapper.toFullRecipe(ultron.getRecipe("r-1").blockingGet(), true);
        repository.clearLikes();

        // without login the stand-in refuses it
        repository.saveLike(recipe);
        assertTrue(repository.isLikedById("r-1"));
        // Waits for the first error. Only after it arrives is the local like expected to be gone.
        await(() -> errors.size() == 1);
        assertFalse(repository.isLikedById("r-1"));
        // The refused like maps to error_retry_later.
        assertEquals(R.string.error_retry_later, errors.get(0).eventType);

        // with the server gone it never arrives
        server.shutdown();
        // With the server shut down, the call fails to connect. That failure is the second
        // collected error and maps to error_connection_error.
        repository.saveLike(recipe);
        await(() -> errors.size() == 2);
        assertFalse(repository.isLikedById("r-1"));
        assertEquals(R.string.error_connection_error, errors.get(1).eventType);
    }
}
