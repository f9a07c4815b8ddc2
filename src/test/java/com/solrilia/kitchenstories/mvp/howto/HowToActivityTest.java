/*
 * Robolectric tests of HowToActivity run against a MockWebServer that every base URL points to for
 * each test. The server's dispatcher hands out an access token. It answers each /videos/ request
 * with one fixed page holding a single video tagged cutting and remembers that request's path in a
 * shared field. Anything else gets 404. The tests poll the main looper until the title shows or
 * the expected path was requested. They then check the request's query and, in the filter test,
 * the reset control's visibility and the "none" filter item.
 */
package com.solrilia.kitchenstories.mvp.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.mvp.MvpScreens;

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
import org.robolectric.RuntimeEnvironment;

/**
 * The how-to grid, opened by intent, loads the first page of how-to videos through the app's Ultron and shows each
 * video's title. The backend stand-in's videos lack fields the older video model needs, so the test serves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class HowToActivityTest {
    /**
     * Written with single quotes to spare escaping; replace turns every single quote into a double
     * one, so no text in the page may contain an apostrophe.
     */
    private static final String PAGE = ("{'links': {'next': ''}, 'data': [{'id': 'v-2', 'video_url': 'http://localhost/onion.m3u8',"
            + " 'remote_id': 'r-2', 'preview_image': {'url': 'http://localhost/none.png'}, 'video_title': 'How to dice an onion',"
            + " 'duration': 45, 'view_count': 300, 'type': 'howto', 'tags': ['cutting']}]}").replace('\'', '"');

    private MockWebServer server;
    /**
     * Written on the server's dispatcher thread and read on the test thread, hence volatile; each
     * /videos/ request overwrites it.
     */
    private volatile String videosPath;

    @Before
    public void serveTheVideos() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path under /authenticate/ gets a token body at once.
                if (request.getPath().startsWith("/authenticate/")) return new MockResponse().setBody("{\"access_token\": \"howto-test\"}");
                if (!request.getPath().startsWith("/videos/")) return new MockResponse().setResponseCode(404);
                videosPath = request.getPath();
                return new MockResponse().setBody(PAGE);
            }
        });
        server.start();
        String url = server.url("/").toString();
        // Base URLs are app-wide, so all three point at this server before any activity is built.
        KitchenStoriesApp.setBaseUrls(url, url, url);
    }

    @After
    public void stopServing() throws Exception {
        server.shutdown();
    }

    @Test
    public void theGridShowsTheHowToVideosOfTheFirstPage() throws Exception {
        HowToActivity screen = Robolectric.buildActivity(HowToActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HowToActivity.class)).setup().get();
        // Up to 200 tries of 25 ms, about five seconds: each try idles the main looper so posted
        // results reach the views, then sleeps so the network thread can answer.
        for (int i = 0; i < 200 && !MvpScreens.shows(screen.getWindow().getDecorView(), "How to dice an onion"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(MvpScreens.shows(screen.getWindow().getDecorView(), "How to dice an onion"));
        // The first page asks for type howto only, with no tags in the query.
        assertEquals("/videos/?types=howto", videosPath);
    }

    @Test
    public void aCheckedTagReloadsTheGridWithItAndUncheckingTheLastShowsAllAgain() throws Exception {
        HowToActivity screen = Robolectric.buildActivity(HowToActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HowToActivity.class)).setup().get();
        // Checking the cutting tag through the presenter must issue a new request carrying
        // tags=cutting.
        screen.mPresenter.changeFilterValue("cutting", true, false);
        waitForRequest("/videos/?types=howto&tags=cutting");
        assertEquals(View.VISIBLE, screen.mResetFilter.getVisibility());
        // While a tag is checked, the "none" filter item is inactive; it becomes active again once
        // the last tag is unchecked.
        assertFalse(screen.mPresenter.isFilterItemActive("none"));

        screen.mPresenter.changeFilterValue("cutting", false, false);
        waitForRequest("/videos/?types=howto");
        assertEquals(View.GONE, screen.mResetFilter.getVisibility());
        assertTrue(screen.mPresenter.isFilterItemActive("none"));
    }

    /**
     * Polls like the first test until the last recorded path equals the wanted one, and after
     * about five seconds the assertion fails with the path last seen. Because the match is exact,
     * the earlier request with tags cannot satisfy the later wait for the plain path.
     */
    private void waitForRequest(String path) throws InterruptedException {
        for (int i = 0; i < 200 && !path.equals(videosPath); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(path, videosPath);
    }
}
