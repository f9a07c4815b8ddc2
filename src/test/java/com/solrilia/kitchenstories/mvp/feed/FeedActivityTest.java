package com.solrilia.kitchenstories.mvp.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailFragmentTest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mvp feed, opened by intent: it loads the feed page through the app's Ultron and shows each module with its
 * items (the page holds a recipe and an article, so it reads both). The backend stand-in serves the current JSON,
 * which the older feed models do not read, so the test serves one feed page in the older form, and an access token.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    private static final String IMAGE = "{'url': 'http://localhost/none.png'}";
    private static final String FEED = ("{'links': {'next': ''}, 'data': [{'type': 'collection', 'collection': {'title': 'New this week',"
            + " 'content': [{'type': 'recipe', 'recipe': {'id': 'r-1', 'title': 'Tomato soup', 'cell_image': " + IMAGE + "}},"
            + " {'type': 'article', 'article': {'id': 'a-1', 'title': 'Soup season', 'cell_image': " + IMAGE + ","
            + " 'author': {'id': 'u-1', 'username': 'Kitchen Team'}}}]}}]}").replace('\'', '"');

    private static MockWebServer server;
    private static volatile boolean feedFails;

    @BeforeClass
    public static void serveTheFeed() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/authenticate/")) return new MockResponse().setBody("{\"access_token\": \"feed-test\"}");
                if (!request.getPath().startsWith("/feed/")) return new MockResponse().setResponseCode(404);
                return feedFails ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(FEED);
            }
        });
        server.start();
        String url = server.url("/").toString();
        KitchenStoriesApp.setBaseUrls(url, url, url);
    }

    @AfterClass
    public static void stopServing() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFeedShowsItsModulesWithTheirItems() throws Exception {
        feedFails = false;
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup().get();
        waitFor(screen, "Tomato soup");
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), "New this week"));
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), "Tomato soup"));
    }

    @Test
    public void aFeedThatFailsToLoadShowsTheErrorAndLoadsOnRetry() throws Exception {
        feedFails = true;
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup().get();
        waitFor(screen, screen.getString(R.string.error_retry_later));
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), screen.getString(R.string.error_retry_later)));

        feedFails = false;
        screen.findViewById(R.id.error_retry_button).performClick();
        waitFor(screen, "Tomato soup");
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), "Tomato soup"));
    }

    /** The feedback request a like on this feed asks for shows the older dialog's part of its layout only. */
    @Test
    public void theFeedbackRequestShowsItsOwnQuestionAndAnswers() throws Exception {
        feedFails = false;
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup().get();
        waitFor(screen, "Tomato soup");
        screen.showFeedbackRequest(); // as the feed's presenter does after a like
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FeedbackRequestDialog")).getView();
        assertTrue(dialog.findViewById(R.id.positive_button).isShown());
        assertFalse("the current dialog's views stay hidden", dialog.findViewById(R.id.feature_common__h1).isShown());
    }

    private static void waitFor(FeedActivity screen, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
