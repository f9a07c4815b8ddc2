package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultViewMethods;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.repository.content.FeedRepository;
import com.solrilia.kitchenstories.repository.content.FeedRepository_Factory;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed's poll: a vote reaches the backend and the poll shows its results with the chosen option. The feed
 * screen waits for feature/common's feed item list, so the poll's presenter shows its results to {@link PollModule},
 * which stands where the feed's poll module would.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPollTest {
    private final FeedTestGraph graph = new FeedTestGraph();
    private final FeedRepository feed = FeedRepository_Factory.newInstance(graph.base.ultron, MoshiSerializer_Factory.newInstance(),
            graph.base.preferences, UtilityRepository_Factory.newInstance(graph.base.context, new BuildConfiguration()));

    @After
    public void tearDown() {
        graph.shutdown();
    }

    static final class PollModule implements PollResultViewMethods, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final List<PollResultUiModel> shown = new ArrayList<>();

        @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
        @Override public void showPollResult(PollResultUiModel model) { shown.add(model); }
    }

    /** The feed loaded as the feed screen loads it, with its poll module resumed. */
    private PollResultPresenter openFeedPoll() {
        feed.getFeedModules().subscribe();
        SocialTestGraph.await(() -> feed.getPollResult().getValue() != null);
        PollResultPresenter presenter = PollResultPresenter_Factory.newInstance(feed, graph.base.users, graph.base.preferences,
                graph.navigator, graph.base.tracking);
        PollModule module = new PollModule();
        presenter.attachView(module);
        presenter.bindLifecycle(module.lifecycle);
        module.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return presenter;
    }

    private int backendVotes(int option) {
        for (UltronFeedModule module : graph.base.ultron.getFeed().blockingGet().getData()) {
            if (module.getVoting() != null) return module.getVoting().getPoll().getOptions().get(option).getVotes();
        }
        throw new AssertionError("the feed has no poll");
    }

    @Test
    public void aVoteReachesTheBackendAndThePollShowsItsResults() {
        graph.base.logIn();
        PollResultPresenter presenter = openFeedPoll();
        assertFalse("not answered yet", presenter.getPollUiModel().isVisible());
        int votesBefore = backendVotes(1);

        presenter.onPollOptionClicked(1, 3);

        SocialTestGraph.await(() -> backendVotes(1) == votesBefore + 1);
        PollResultUiModel results = presenter.getPollUiModel();
        assertTrue(results.isVisible());
        assertEquals(1, results.getSelectedOption());
        assertFalse(results.getShowUserLoggedOut());
        assertEquals(1f, (float) results.getResultPercentages().stream().mapToDouble(Float::doubleValue).sum(), 0.01f);
        assertFalse("a logged-in cook is not asked to register", graph.navigator.routes.contains("login/main"));
    }

    @Test
    public void aLoggedOutVoteAsksToRegister() {
        PollResultPresenter presenter = openFeedPoll();
        presenter.onPollOptionClicked(0, 3);
        assertEquals("login/main", graph.navigator.routes.get(0));
        assertTrue(presenter.getPollUiModel().getShowUserLoggedOut());
    }
}
