package com.solrilia.kitchenstories.feature.detail;

import static org.junit.Assert.assertTrue;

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

/** An article card of the feed opens the article, from the start: its headline, image and text from the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ArticleDetailTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppScreens.startBackend();
        FeedData.add(backend);
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }

    @Test
    public void aFeedCardOpensTheArticle() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(FeedData.scrollTo(main, FeedData.ARTICLE));
        AppScreens.tapText(main, FeedData.ARTICLE);
        assertTrue(FeedData.scrollTo(main, "Wild garlic is back"));
        AppScreens.screenshot(main, "article-1");
        assertTrue(FeedData.scrollTo(main, "Young wild garlic leaves"));
        assertTrue(FeedData.scrollTo(main, "Pick young leaves and use them raw."));
        AppScreens.screenshot(main, "article-2");
    }
}
