/*
 * Builds FeedRepository from its factories over an Ultron client to a local BackendServer. It
 * checks the module order, the poll result, a stored vote reappearing in a shorter feed, and an
 * error once the server is gone. awaitResult idles the main looper until the stream emits
 * something other than Loading.
 */
package com.solrilia.kitchenstories.repository.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleVoting;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.ultron.UltronTestClient;

import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The feed as the graph's factories join FeedRepository: loaded from the backend stand-in through Ultron. */
@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    /**
     * Not final: the failure test sets it to null after shutting the server down, and tearDown
     * then skips it.
     */
    private BackendServer server = BackendServer.start();

    @After
    public void tearDown() {
        if (server != null) server.shutdown();
    }

    /**
     * Each call builds a new repository; the vote test uses two of them to check state that
     * outlives the first.
     */
    private FeedRepository repository() {
        return FeedRepository_Factory.newInstance(UltronTestClient.create(context, preferences, server),
                MoshiSerializer_Factory.newInstance(), preferences,
                UtilityRepository_Factory.newInstance(context, new BuildConfiguration()));
    }

    /** Runs the main looper until the feed leaves its loading state. */
    private ListResource<FeedModule> awaitResult(TestObserver<ListResource<FeedModule>> observer) throws InterruptedException {
        // 500 rounds of 10 ms, about 5 seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ListResource<FeedModule>> values = observer.values();
            if (!values.isEmpty() && !(values.get(values.size() - 1) instanceof ListResource.Loading)) {
                return values.get(values.size() - 1);
            }
            Thread.sleep(10);
        }
        // The first stream error, if any, becomes the cause, so a failed request shows its own
        // stack trace.
        throw new AssertionError("the feed did not load: " + observer.values() + " " + observer.errors(), observer.errors().isEmpty() ? null : observer.errors().get(0));
    }

    @Test
    public void theFeedLoadsItsModulesWithTheAdAndThePoll() throws InterruptedException {
        FeedRepository repository = repository();
        TestObserver<ListResource<FeedModule>> observer = repository.getFeedModules().test();
        ListResource<FeedModule> result = awaitResult(observer);

        // The stream starts with Loading before the modules arrive.
        assertTrue(observer.values().get(0) instanceof ListResource.Loading);
        List<FeedModule> modules = ((ListResource.Success<FeedModule>) result).getData();
        // The first two modules are a collection and a player.
        assertTrue(modules.get(0) instanceof FeedModuleCollection);
        assertTrue(modules.get(1) instanceof FeedModulePlayer);
        // the ad module goes in at index 3 once more than three modules arrived
        assertEquals("FeedModuleAd", modules.get(3).getClass().getSimpleName());
        assertTrue(modules.stream().anyMatch(module -> module instanceof FeedModuleVoting));
        // Loading a feed that contains a poll also fills the poll result holder.
        assertTrue(repository.getPollResult().getValue() != null);
    }

    @Test
    public void aStoredVoteGoesBackIntoAShorterFeed() throws InterruptedException {
        FeedRepository first = repository();
        // The first repository loads the full feed, so there is a voting module to vote in.
        List<FeedModule> loaded = ((ListResource.Success<FeedModule>) awaitResult(first.getFeedModules().test())).getData();
        FeedModuleVoting voting = (FeedModuleVoting) loaded.stream().filter(module -> module instanceof FeedModuleVoting).findFirst().get();
        first.votePoll(voting.getPoll().getOptions().get(0));
        // With the server's feed cleared, the second load gets fewer modules, so the voting module
        // expected at index 0 comes from the stored vote.
        server.clearFeed();
        ListResource<FeedModule> result = awaitResult(repository().getFeedModules().test());
        // The result's toString is the failure message, showing an Error's content if the load
        // fails.
        assertTrue(result.toString(), result instanceof ListResource.Success);
        assertTrue(((ListResource.Success<FeedModule>) result).getData().get(0) instanceof FeedModuleVoting);
    }

    @Test
    public void aFailedRequestPublishesAnError() throws InterruptedException {
        FeedRepository repository = repository();
        // The repository was built first, so its client points at a server that is now stopped and
        // the request fails.
        server.shutdown();
        server = null;
        TestObserver<ListResource<FeedModule>> observer = repository.getFeedModules().test();
        assertTrue(awaitResult(observer) instanceof ListResource.Error);
    }
}
