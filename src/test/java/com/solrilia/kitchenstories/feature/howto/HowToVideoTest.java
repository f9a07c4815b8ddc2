package com.solrilia.kitchenstories.feature.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListItem;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListPresenter;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListPresenter_Factory;
import com.solrilia.kitchenstories.feature.howto.presentation.ViewMethods;
import com.solrilia.kitchenstories.feature.video.R;
import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How-to videos: the how-to list loads them from the backend and a video picked from it plays in the player screen.
 * The how-to list screen waits for feature/common's toolbar fragment, so its presenter shows the list to
 * {@link ListScreen}, which stands where the screen would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class HowToVideoTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** Where the how-to list screen shows what its presenter hands it. */
    static final class ListScreen implements ViewMethods, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final List<Video> videos = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
        @Override public void showLoading() { }
        @Override public void showItems(List<? extends HowToListItem> items) {
            videos.clear();
            for (HowToListItem item : items) if (item.getItem() != null) videos.add(item.getItem());
        }
        @Override public void showError(int messageRes, boolean reloadView) { errors.add(messageRes); }
    }

    private ListScreen openList(HowToListPresenter presenter) {
        ListScreen screen = new ListScreen();
        presenter.attachView(screen);
        presenter.bindLifecycle(screen.lifecycle);
        screen.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return screen;
    }

    private HowToListPresenter presenter() {
        return HowToListPresenter_Factory.newInstance(graph.content, graph.navigator, graph.base.tracking);
    }

    private int viewCount(String videoId) {
        return graph.base.ultron.getVideo(videoId).blockingGet().getUserReactions().getViewCount();
    }

    @Test
    public void aVideoPickedFromTheHowToListPlaysInThePlayer() {
        HowToListPresenter presenter = presenter();
        ListScreen list = openList(presenter);
        SocialTestGraph.await(() -> !list.videos.isEmpty());
        Video video = list.videos.get(0);
        int viewsBefore = viewCount(video.getVideoId());

        presenter.onVideoClicked(video);
        assertEquals("video/main", graph.navigator.routes.get(0));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, graph.navigator.opened.get(0)).setup().get();

        assertEquals(video.getVideoTitle(), ((TextView) player.findViewById(R.id.h)).getText().toString());
        // playing counts a view on the backend, and the player shows what to watch next
        SocialTestGraph.await(() -> viewCount(video.getVideoId()) == viewsBefore + 1);
        assertTrue(graph.videoPlayer.createPlayer(video, 0).getPlayWhenReady());
        RecyclerView recommendations = player.findViewById(R.id.k);
        assertEquals(View.VISIBLE, recommendations.getVisibility());
        SocialTestGraph.await(() -> recommendations.getAdapter() != null && recommendations.getAdapter().getItemCount() > 0);
    }

    @Test
    public void withoutNetworkTheHowToListShowsAnError() {
        graph.base.server.shutdown();
        ListScreen list = openList(presenter());
        SocialTestGraph.await(() -> !list.errors.isEmpty());
        assertTrue(list.videos.isEmpty());
        assertFalse(graph.navigator.routes.contains("video/main"));
    }
}
