/*
 * Serves a fixed page of three videos from a MockWebServer, hosts the TV feed fragment in a plain
 * activity with the Leanback theme, and waits for its rows. It checks each row's header and
 * contents, then clicks a card through the fragment's own listener. The player is built from the
 * recorded intent to check its title and video URI. The server is created before each test and
 * shut down after it.
 */
package com.solrilia.kitchenstories.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.ui.playback.PlaybackOverlayActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest TV feed (in a test host: its TV main screen is lost) shows the videos the app's Ultron loads as one row
 * per category (none hosted on YouTube), and a card opens the player with its video. The backend stand-in's videos lack fields of this
 * video model, so the test serves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedFragmentTest {
    /**
     * Written with single quotes for readability and turned into double quotes when the constant
     * is built; the page holds two recipe videos, one with service youtube, and one howto video
     * tagged cutting.
     */
    private static final String PAGE = ("{'links': {'next': ''}, 'data': ["
            + "{'id': 'v-1', 'video_url': 'http://localhost/pancakes.mp4', 'remote_id': 'r-1', 'preview_image': {'url': 'http://localhost/none.png'},"
            + " 'video_title': 'Fluffy pancakes', 'type': 'recipe', 'service': 'vimeo', 'tags': []},"
            + "{'id': 'v-4', 'video_url': 'http://localhost/tube', 'remote_id': 'r-4', 'preview_image': {'url': 'http://localhost/none.png'},"
            + " 'video_title': 'Hosted elsewhere', 'type': 'recipe', 'service': 'youtube', 'tags': []},"
            + "{'id': 'v-2', 'video_url': 'http://localhost/onion.mp4', 'remote_id': 'r-2', 'preview_image': {'url': 'http://localhost/none.png'},"
            + " 'video_title': 'How to dice an onion', 'type': 'howto', 'service': 'vimeo', 'tags': ['cutting']}]}").replace('\'', '"');

    private MockWebServer server;

    @Before
    public void serveTheVideos() throws Exception {
        server = new MockWebServer();
        // A dispatcher answers by path, so requests may come in any order and any number of times.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The authentication call gets a token; any path other than these two prefixes
                // gets a 404.
                if (request.getPath().startsWith("/authenticate/")) return new MockResponse().setBody("{\"access_token\": \"tv-test\"}");
                if (request.getPath().startsWith("/videos/")) return new MockResponse().setBody(PAGE);
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String url = server.url("/").toString();
        // All three base URLs point at the same server, so the app's clients all reach this
        // dispatcher.
        KitchenStoriesApp.setBaseUrls(url, url, url);
    }

    @After
    public void stopServing() throws Exception {
        // Shutting down after each test frees the port and keeps one test's server from answering
        // the next.
        server.shutdown();
    }

    @Test
    public void theFeedShowsARowPerCategoryAndACardOpensThePlayerWithItsVideo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Leanback widgets read attributes from the Leanback theme, so it is set before the
        // fragment inflates its views.
        host.setTheme(androidx.leanback.R.style.Theme_Leanback);
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        VideoFeedFragment feed = new VideoFeedFragment();
        // commitNow attaches the fragment synchronously, so it has started loading before the
        // polling loop begins.
        host.getFragmentManager().beginTransaction().add(R.id.container, feed).commitNow();
        // Polls for up to 100 rounds of 50 ms, about five seconds, because the reply arrives on
        // another thread; each round idles the main looper to deliver it, and the loop ends early
        // once two rows exist.
        for (int i = 0; i < 100 && feed.getAdapter().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Row 0 is the recipe category and row 1 the cutting tag, as the header assertions below
        // pin down.
        ListRow recipes = (ListRow) feed.getAdapter().get(0);
        ListRow cutting = (ListRow) feed.getAdapter().get(1);
        assertEquals("Recipes", recipes.getHeaderItem().getName());
        // Of the two recipe videos served, only the one with service vimeo remains.
        assertEquals(1, recipes.getAdapter().size()); // a YouTube-hosted video is not shown
        assertEquals("Fluffy pancakes", ((Video) recipes.getAdapter().get(0)).video_title);
        assertEquals("Cutting", cutting.getHeaderItem().getName());
        assertEquals("How to dice an onion", ((Video) cutting.getAdapter().get(0)).video_title);

        // The click goes straight through the fragment's listener with the cutting row's only
        // video as the item, so no card view has to be laid out.
        feed.getOnItemViewClickedListener().onItemClicked(null, cutting.getAdapter().get(0), null, cutting);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PlaybackOverlayActivity.class.getName(), opened.getComponent().getClassName());
        // The player is built from the recorded intent, so the test checks what the feed actually
        // passed along.
        PlaybackOverlayActivity player = Robolectric.buildActivity(PlaybackOverlayActivity.class, opened).setup().get();
        assertEquals("How to dice an onion", ((TextView) player.findViewById(R.id.playback_title)).getText().toString());
        // The URI ends with the served onion.mp4 path, so the player took the clicked video's
        // video_url.
        assertTrue(shadowOf((android.widget.VideoView) player.findViewById(R.id.playback_video)).getVideoURIString().endsWith("/onion.mp4"));
    }
}
