package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * The feed's poll, from the start: a vote while logged out asks the cook to log in; logged in, the vote shows the
 * poll's result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class FeedPollTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppScreens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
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

        AppScreens.logIn("cook@example.com", "cook-password");
        login.finish();
        AppScreens.returnTo(main);
        assertTrue(FeedData.scrollTo(main, "Curry"));
        AppScreens.tapText(main, "Curry");
        // 3 votes for soup, now 3 for curry
        assertTrue(FeedData.scrollTo(main, "What do you cook tonight?"));
        assertTrue(AppScreens.shows(main, "50 %"));
        AppScreens.screenshot(main, "poll-3-result");
    }
}
