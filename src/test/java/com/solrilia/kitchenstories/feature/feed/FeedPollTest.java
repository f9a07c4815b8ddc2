/*
 * Drives the app from its start screen against the test backend to check the feed's poll in three
 * states. The first is the log-in prompt after a logged-out vote, the second the result after a
 * logged-in vote, and the third the result shown straight after logging in from the poll's own
 * log-in box. Before each test the feed is reset to one collection followed by the poll, and the
 * asserted percentages are worked out from that poll's counts.
 */
package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The feed's poll, from the start, on our own poll after a collection (Soup 3 votes, Curry 2): a vote while logged out
 * asks the cook to log in; logged in, the vote shows the poll's result; a login from the poll's log-in box shows it at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class FeedPollTest extends WithBackend {
    @Before
    public void ourPoll() {
        // Emptying the feed first means the two modules added next are all it holds, in the order
        // added, so the poll comes after the collection.
        backend.clearFeed();
        backend.add("feed", FeedData.json("{\"type\": \"collection\", \"collection\": {\"title\": \"Cook this week\","
                + " \"content\": [{\"type\": \"recipe\", \"recipe\": \"r-1\"}]}}"));
        // total_votes matches the options' 3 + 2, the base the result percentage is worked out
        // from once one more vote is counted.
        backend.add("feed", FeedData.json("{\"type\": \"voting\", \"voting\": {\"title\": \"Your pick\", \"poll\": {\"id\": \"p-own\","
                + " \"content_id\": \"c-p-own\", \"question\": \"What do you cook tonight?\", \"total_votes\": 5, \"options\":"
                + " [{\"id\": \"po-soup\", \"text\": \"Soup\", \"votes\": 3}, {\"id\": \"po-curry\", \"text\": \"Curry\", \"votes\": 2}]}}}"));
    }

    @Test
    public void aLoginFromThePollsBoxShowsItsResultAtOnce() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(FeedData.scrollTo(main, "Curry"));
        AppScreens.tapText(main, "Curry");
        // Tapping an option while logged out opens another screen. Closing it without logging in
        // leaves the vote uncounted, and back on the main screen the poll now carries the log-in
        // box asserted next.
        AppScreens.followStarted().finish();
        AppScreens.returnTo(main);
        assertTrue(FeedData.scrollTo(main, "Log in to see what others chose"));
        AppScreens.screenshot(main, "poll-4-log-in-box");
        AppScreens.tapText(main, "Log in to see what others chose");
        Activity login = AppScreens.followStarted();
        // __p is clicked and the looper idled before __c and __h are filled, so the texts go into
        // those views as that click leaves them.
        login.findViewById(R.id.feature_login__p).performClick();
        AppScreens.idle();
        ((TextView) login.findViewById(R.id.feature_login__c)).setText("cook@example.com");
        ((TextView) login.findViewById(R.id.feature_login__h)).setText("cook-password");
        login.findViewById(R.id.feature_login__j).performClick();
        // The login screen finishing is the sign that the login went through; await keeps checking
        // because the finish comes after the click returns.
        assertTrue("logged in", AppScreens.await(login::isFinishing));
        AppScreens.returnTo(main);
        // the vote for curry counts: 3 of 6
        assertTrue(AppScreens.shows(main, "50 %"));
        AppScreens.screenshot(main, "poll-5-result-after-login");
    }

    @Test
    public void aVoteAfterLoginShowsThePollsResult() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(FeedData.scrollTo(main, "What do you cook tonight?"));
        assertTrue(FeedData.scrollTo(main, "Curry"));
        AppScreens.screenshot(main, "poll-1");
        AppScreens.tapText(main, "Curry");
        Activity login = AppScreens.followStarted();
        assertNotNull("the login screen", login);
        AppScreens.screenshot(login, "poll-2-login");

        // The opened screen is left without logging in, and the login then goes through the
        // separate e-mail path, so the tap below is the first vote counted.
        login.finish();
        AppScreens.returnTo(main);
        AppScreens.logInByEmail(main, "cook@example.com", "cook-password");
        // Clicking the feed tab and idling the looper brings the feed back after the login, before
        // the poll is scrolled to again.
        main.findViewById(com.solrilia.kitchenstories.R.id.action_feed).performClick();
        AppScreens.idle();
        assertTrue(FeedData.scrollTo(main, "Curry"));
        AppScreens.tapText(main, "Curry");
        // 3 votes for soup, now 3 for curry
        assertTrue(FeedData.scrollTo(main, "What do you cook tonight?"));
        assertTrue(AppScreens.shows(main, "50 %"));
        AppScreens.screenshot(main, "poll-3-result");
    }
}
