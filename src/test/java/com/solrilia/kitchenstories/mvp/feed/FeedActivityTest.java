/*
 * Serves the older feed screen from a local MockWebServer and checks what it shows. The dispatcher
 * answers the token request and, depending on two static fields, serves the current feed body or a
 * 500 error; any other path gets 404. Each test builds the feed activity, then polls by idling the
 * main looper and sleeping until the expected text shows. The tests cover a normal load, a failed
 * load with retry, and a module of featured searches. They also cover a reload after the cache
 * expires that adds a second module, and the feedback dialog.
 */
package com.solrilia.kitchenstories.mvp.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.MvpScreens;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailFragmentTest;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The mvp feed, opened by intent: it loads the feed page through the app's Ultron and shows each module with its
 * items (the page holds a recipe and an article, so it reads both). The backend stand-in serves the current JSON,
 * which the older feed models do not read, so the test serves one feed page in the older form, and an access token.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    /**
     * Every item shares this cell image at a localhost address.
     */
    private static final String IMAGE = "{'url': 'http://localhost/none.png'}";
    /**
     * Single quotes are swapped for double quotes so the body is strict JSON; it holds one
     * collection with a recipe and an article.
     */
    private static final String FEED = ("{'links': {'next': ''}, 'data': [{'type': 'collection', 'collection': {'title': 'New this week',"
            + " 'content': [{'type': 'recipe', 'recipe': {'id': 'r-1', 'title': 'Tomato soup', 'cell_image': " + IMAGE + "}},"
            + " {'type': 'article', 'article': {'id': 'a-1', 'title': 'Soup season', 'cell_image': " + IMAGE + ","
            + " 'author': {'id': 'u-1', 'username': 'Kitchen Team'}}}]}}]}").replace('\'', '"');
    /**
     * Cuts the final "]}" off FEED, which closes the data array and the root, then appends a
     * second collection and closes both again. The data array thus ends with two collections, the
     * second holding only "Pea soup".
     */
    private static final String TWO_MODULES = FEED.substring(0, FEED.length() - 2) + (", {'type': 'collection', 'collection': {'title': 'Soups to share',"
            + " 'content': [{'type': 'recipe', 'recipe': {'id': 'r-2', 'title': 'Pea soup', 'cell_image': " + IMAGE + "}}]}}]}").replace('\'', '"');

    /**
     * The search part both featured searches share; only their ids and titles differ.
     */
    private static final String SEARCH = "'image': " + IMAGE + ", 'search': {'query': 'soup', 'filters': '', 'index': 'recipes'}";
    private static final String SEARCHES = ("{'links': {'next': ''}, 'data': [{'type': 'collection', 'collection': {'title': 'Find your soup',"
            + " 'content': [{'type': 'featured_search', 'featured_search': {'id': 's-1', 'title': 'Quick soups', " + SEARCH + "}},"
            + " {'type': 'featured_search', 'featured_search': {'id': 's-2', 'title': 'Cold soups', " + SEARCH + "}}]}}]}").replace('\'', '"');

    /**
     * One server for the whole class, started before the first test and shut down after the last.
     */
    private static MockWebServer server;
    /**
     * Read by the dispatcher on the server's threads and written by the tests, hence volatile;
     * true makes every feed request fail with 500.
     */
    private static volatile boolean feedFails;
    /**
     * The feed body served; tests that swap it rely on serveOneModule to put FEED back after each
     * test.
     */
    private static volatile String feed = FEED;

    @BeforeClass
    public static void serveTheFeed() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/authenticate/")) return new MockResponse().setBody("{\"access_token\": \"feed-test\"}");
                // Only paths under /feed/ get the feed or the failure; everything else returns
                // 404.
                if (!request.getPath().startsWith("/feed/")) return new MockResponse().setResponseCode(404);
                return feedFails ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(feed);
            }
        });
        server.start();
        String url = server.url("/").toString();
        // All three base URLs point at the server root, so requests built on any of them reach
        // this dispatcher.
        KitchenStoriesApp.setBaseUrls(url, url, url);
    }

    @AfterClass
    public static void stopServing() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFeedShowsItsModulesWithTheirItems() throws Exception {
        // The flag is static and lasts across tests, so each test sets it first.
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
        // Waits for the error text rather than the feed, since the dispatcher answers 500 at this
        // point.
        waitFor(screen, screen.getString(R.string.error_retry_later));
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), screen.getString(R.string.error_retry_later)));

        // With the flag cleared, the retry button's request gets the feed, and the recipe title
        // appears.
        feedFails = false;
        screen.findViewById(R.id.error_retry_button).performClick();
        waitFor(screen, "Tomato soup");
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), "Tomato soup"));
    }

    /** A module of featured searches only shows a card for each search, titled with it. */
    @Test
    public void aModuleOfFeaturedSearchesShowsTheirCards() throws Exception {
        feedFails = false;
        // Serves only the module of featured searches; serveOneModule restores FEED afterwards.
        feed = SEARCHES;
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup().get();
        waitFor(screen, "Quick soups");
        assertTrue(RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), "Quick soups"));
    }

    /** The cached feed expires after 90 minutes; back on the feed, a new one with more modules loads, and its new module scrolls. */
    @Test
    public void aFeedReloadedWithMoreModulesScrollsItsNewModule() throws Exception {
        feedFails = false;
        ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup();
        FeedActivity screen = controller.get();
        waitFor(screen, "Tomato soup");

        feed = TWO_MODULES;
        // The clock moves 91 minutes while paused, one past the expiry, so on resume the cached
        // feed is stale and TWO_MODULES loads.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91));
        controller.resume();
        RecyclerView list = screen.getRecyclerView();
        // Polls up to 200 times, 25 ms apart, about five seconds in all, until the presenter
        // counts at least two items.
        for (int i = 0; i < 200 && screen.getPresenter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        list.scrollToPosition(2); // below the top spacer and the first module
        // MvpScreens.shows measures and lays out the list at 1080 by 1920 itself, twice, so the
        // row at position 2 is bound before its text is searched.
        assertTrue(MvpScreens.shows(list, "Soups to share"));
        // The holder at adapter position 2 is the new module's row; its inner horizontal list
        // holds "Pea soup".
        View module = list.findViewHolderForAdapterPosition(2).itemView;
        ((RecyclerView) module.findViewById(R.id.horizontal_scroll_recycler_view)).smoothScrollBy(100, 0); // the user flings the new module
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MvpScreens.shows(module, "Pea soup"));
    }

    /**
     * Runs after every test so a swapped body does not leak into the next test through the static
     * field.
     */
    @After
    public void serveOneModule() {
        feed = FEED;
    }

    /** The feedback request a like on this feed asks for shows the older dialog's part of its layout only. */
    @Test
    public void theFeedbackRequestShowsItsOwnQuestionAndAnswers() throws Exception {
        feedFails = false;
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup().get();
        waitFor(screen, "Tomato soup");
        // Called directly, without a like; the looper is then idled so the dialog fragment is
        // added before it is looked up by its tag.
        screen.showFeedbackRequest(); // as the feed's presenter does after a like
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FeedbackRequestDialog")).getView();
        assertTrue(dialog.findViewById(R.id.positive_button).isShown());
        assertFalse("the current dialog's views stay hidden", dialog.findViewById(R.id.feature_common__h1).isShown());
    }

    /**
     * Tries up to 200 rounds, each idling the main looper and sleeping 25 ms so the server's
     * answer can arrive, about five seconds in all; on timeout it returns quietly and the caller's
     * assertion then fails.
     */
    private static void waitFor(FeedActivity screen, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !RecipeDetailFragmentTest.shows(screen.getWindow().getDecorView(), text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
