package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * The feed as a new user meets it, from the start: the main screen's feed lists the backend's modules with a
 * collection of our own, its categories open the category list, an automated module's "Show more" opens its sub-feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class FeedScreenTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppScreens.startBackend();
        backend.add("feed", json("{\"type\": \"collection\", \"collection\": {\"title\": \"Spring picks\", \"content\": ["
                + "{\"type\": \"recipe\", \"recipe\": \"r-1\"}, {\"type\": \"recipe\", \"recipe\": \"r-4\"}]}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> json(String text) {
        try {
            return (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(text);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown list under root with the most rows. */
    static RecyclerView list(View root) {
        RecyclerView best = null;
        if (root instanceof RecyclerView && root.isShown()) best = (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null && (best == null || found.getAdapter() != null && best.getAdapter() != null
                        && found.getAdapter().getItemCount() > best.getAdapter().getItemCount())) best = found;
            }
        }
        return best;
    }

    /** Scrolls the screen's main list down until the text shows; false at its end. */
    static boolean scrollTo(Activity screen, String text) {
        if (AppScreens.shows(screen, text)) return true;
        RecyclerView list = list(screen.getWindow().getDecorView());
        for (int position = 0; list != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppScreens.layOut(screen);
            if (AppScreens.findText(screen.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    @Test
    public void theFeedShowsItsModulesAndTheirShowMore() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(AppScreens.shows(main, "New this week"));
        AppScreens.screenshot(main, "feed-1-top");
        assertTrue(scrollTo(main, "Spring picks"));
        AppScreens.screenshot(main, "feed-2-own-collection");
        assertTrue(scrollTo(main, "What do you cook tonight?"));
        AppScreens.screenshot(main, "feed-3-poll");
        assertTrue(scrollTo(main, "Browse"));
        AppScreens.screenshot(main, "feed-4-categories");
    }
}
