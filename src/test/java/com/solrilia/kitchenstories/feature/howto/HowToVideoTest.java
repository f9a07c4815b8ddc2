package com.solrilia.kitchenstories.feature.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.TestKitchenStoriesApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;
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
import com.solrilia.kitchenstories.ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * How-to videos: the how-to list loads them from the backend and a video picked from it plays in the player screen.
 * The how-to list screen waits for feature/common's toolbar fragment, so its presenter shows the list to
 * {@link ListScreen}, which stands where the screen would. The player's screen test runs from the start (the real
 * Application) on the backend stand-in that {@link #startBackend} hands the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class HowToVideoTest extends WithBackend {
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

    /** Opens the link from outside as the system does (its VIEW intent resolves to the splash) and follows it to the main screen. */
    private static Activity openLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        return AppScreens.followStarted();
    }

    /** The player shows the video area (16:9 of the width), and below it, on the screen, the title, controls and next videos. */
    private static void assertPlayerShows(VideoPlayerActivity player, String title, String screenshot) {
        assertTrue(AppScreens.shows(player, title));
        RecyclerView next = player.findViewById(R.id.k);
        boolean nextShown = AppScreens.await(() -> {
            AppScreens.layOut(player);
            return next.getAdapter().getItemCount() > 0 && next.getHeight() > 0;
        });
        AppScreens.screenshot(player, screenshot);
        assertTrue("next videos: " + next.getAdapter().getItemCount() + ", " + next.getHeight() + " px", nextShown);
        // a next video's picture is the square its dimen names (the dimen its corners are rounded by)
        View picture = next.getChildAt(0).findViewById(R.id.f);
        int size = player.getResources().getDimensionPixelSize(R.dimen.recommendation_image_size);
        assertEquals(size + " x " + size, picture.getWidth() + " x " + picture.getHeight());
        View video = player.findViewById(R.id.d);
        int screenHeight = player.getWindow().getDecorView().getHeight();
        assertEquals(video.getWidth() * 9 / 16, video.getHeight(), 1);
        for (int id : new int[] {R.id.h, R.id.c, R.id.k}) {
            View shown = player.findViewById(id);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue(player.getResources().getResourceEntryName(id) + " at " + at[1], shown.getHeight() > 0 && at[1] + shown.getHeight() <= screenHeight);
        }
    }

    @Test
    @Config(application = TestKitchenStoriesApp.class, qualifiers = StartApp.QUALIFIERS)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlayerShowsItsVideoAreaTitleAndControlsFromTheHowToListAndFromAVideoLink() throws Exception {
        backend.add("videos", FeedData.json("{\"id\": \"v-fd\", \"content_id\": \"c-v-fd\", \"slug\": \"fold-dumplings\", \"url\": \"@/media/dumplings.mp4\","
                + " \"type\": \"howto\", \"title\": \"How to fold dumplings\", \"duration\": 70, \"width\": 1280, \"height\": 720,"
                + " \"image\": {\"url\": \"@/images/v-fd.png\", \"id\": \"img-v-fd\", \"width\": 1280, \"height\": 720},"
                + " \"publishing\": {\"created\": \"2024-02-01T08:00:00Z\", \"updated\": \"2024-02-01T08:00:00Z\", \"published\": \"2024-02-01T08:00:00Z\", \"state\": \"live\"},"
                + " \"user_reactions\": {\"view_count\": 7}}"));
        AppScreens.startToMain();

        // the how-to videos' link opens their list on the main screen; a video from it plays
        Activity main = openLink("https://www.recipehub.example/en/videos");
        assertTrue(AppScreens.shows(main, "How to fold dumplings"));
        AppScreens.screenshot(main, "howto-list");
        // a tile shows its video's picture, loaded, over more than half of the tile's height
        View tile = FeedData.findStarting(main.getWindow().getDecorView(), "How to fold dumplings");
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        ImageView picture = tile.findViewById(R.id.feature_common__q1);
        assertTrue("picture " + picture.getHeight() + " of " + tile.getHeight(), picture.getHeight() * 2 > tile.getHeight());
        assertTrue(AppScreens.await(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)));
        AppScreens.tapText(main, "How to fold dumplings");
        assertPlayerShows((VideoPlayerActivity) AppScreens.followStarted(), "How to fold dumplings", "player-from-howto-list");

        // a video's own link plays that video
        openLink("https://www.recipehub.example/en/videos/fold-dumplings");
        assertPlayerShows((VideoPlayerActivity) AppScreens.followStarted(), "How to fold dumplings", "player-from-video-link");
    }
}
