/*
 * Starts the app to its main screen against a backend filled once per class with FeedData's
 * modules, then checks the feed's modules by scrolling to their titles, and what each "Show more"
 * opens. showMore finds a module's row in the feed's RecyclerView and clicks that row's "Show
 * more". The sub-feed, categories and home-again tests all build on it, and screenshots record
 * each state.
 */
package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.common.util.view.tooltip.TooltipUnderlay;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The feed as a new user meets it, from the start: the main screen's feed lists the backend's modules (a collection,
 * the video player, an automated module, the categories and the poll) and our own collection with its recipe and
 * article cards; an automated module's "Show more" opens its sub-feed, the categories' "Show more" the category list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class FeedScreenTest extends WithBackend {
    /**
     * Runs once before all tests of the class, so the data is added to the shared backend once and
     * every test starts the app on the same feed.
     */
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
    }

    @Test
    public void theFeedShowsItsModules() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(AppScreens.shows(main, "New this week"));
        AppScreens.screenshot(main, "feed-1-top");
        assertTrue(FeedData.scrollTo(main, "Vegetarian ideas"));
        assertTrue(FeedData.scrollTo(main, "Browse"));
        assertTrue(FeedData.scrollTo(main, "What do you cook tonight?"));
        AppScreens.screenshot(main, "feed-2-poll");
        assertTrue(FeedData.scrollTo(main, FeedData.MODULE));
        assertTrue(FeedData.scrollTo(main, FeedData.RECIPE));
        assertTrue(FeedData.scrollTo(main, FeedData.ARTICLE));
        AppScreens.screenshot(main, "feed-3-own-collection");
    }

    /** Taps the "Show more" of the module with this title. */
    private static void showMore(KitchenStoriesActivity main, String module) {
        assertTrue(FeedData.scrollTo(main, module));
        // Climbs from the title's text view to the direct child of the RecyclerView holding it, so
        // the search for "Show more" below is limited to this module's row and cannot hit another
        // module's link.
        View row = AppScreens.findText(main.getWindow().getDecorView(), module);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View more = AppScreens.findText(row, "Show more");
        while (!more.hasOnClickListeners()) more = (View) more.getParent();
        more.performClick();
        AppScreens.idle();
    }

    @Test
    public void anAutomatedModulesShowMoreOpensItsSubFeed() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        showMore(main, "Vegetarian ideas");
        assertTrue(AppScreens.shows(main, "Recipes"));
        assertTrue(AppScreens.shows(main, "Community"));
        assertTrue("a vegetarian recipe of the stand-in", AppScreens.shows(main, "Fluffy pancakes"));
        AppScreens.screenshot(main, "feed-4-sub-feed");
        // the first-time tooltip under the search button wraps at a readable width, and a tap on it closes it and the dimming
        TextView tip = AppScreens.findText(main.getWindow().getDecorView(), "Search and filter these recipes here");
        // Allowing at most three lines checks that the tip wraps at a width wide enough for its
        // sentence; a much narrower tip would need more lines.
        assertTrue(tip.getLineCount() <= 3);
        int[] at = new int[2];
        tip.getLocationInWindow(at);
        // A down and then an up at the tip's centre, in window coordinates, go through the
        // activity's touch dispatch, so the tap reaches whichever view handles touches at that
        // point, as a finger's would.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + tip.getWidth() / 2f, at[1] + tip.getHeight() / 2f, 0));
        }
        // Advancing the main looper by one second runs the tasks posted for that span, and the
        // layout pass that follows updates the hierarchy before the two null checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppScreens.layOut(main);
        assertNull(AccountScreens.find(main.getWindow().getDecorView(), TooltipUnderlay.class));
        assertNull(AppScreens.findText(main.getWindow().getDecorView(), "Search and filter these recipes here"));
        AppScreens.screenshot(main, "feed-4-sub-feed-tooltip-closed");
        // the toolbar row (title, search) stands above the list, not under its first cards
        int[] title = new int[2];
        int[] card = new int[2];
        TextView titleView = AppScreens.findText(main.getWindow().getDecorView(), "Vegetarian ideas");
        titleView.getLocationInWindow(title);
        AppScreens.findText(main.getWindow().getDecorView(), "Fluffy pancakes").getLocationInWindow(card);
        // The title's bottom edge, its top plus its height, must be at or above the first card's
        // top. For example, a title at y 100 with a height of 56 needs the card at 156 or lower.
        assertTrue(title[1] + titleView.getHeight() <= card[1]);
    }

    @Test
    public void theCategoriesShowMoreOpensTheCategoryListAndACategoryItsSubFeed() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        showMore(main, "Browse");
        assertTrue(AppScreens.shows(main, "Categories"));
        assertTrue(AppScreens.shows(main, "Quick and easy"));
        AppScreens.screenshot(main, "feed-5-categories");
        // a category opens its sub-feed
        AppScreens.tapText(main, "Vegetarian");
        assertTrue(AppScreens.shows(main, "Recipes"));
    }

    @Test
    public void homeTappedAgainBelowACategorysSubFeedReturnsToTheFeed() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        showMore(main, "Browse");
        AppScreens.tapText(main, "Vegetarian");
        assertTrue(AppScreens.shows(main, "Recipes"));
        // Not being at the root shows that the category's sub-feed is stacked above the feed,
        // which the tab tap below must undo.
        assertFalse(main.getBottomNavController().isRootFragment());

        main.findViewById(R.id.action_feed).performClick();
        AppScreens.idle();
        // await keeps checking until FeedFragment is the current fragment, rather than looking
        // once straight after the idle.
        assertTrue(AppScreens.await(() -> main.getBottomNavController().getCurrentFrag() instanceof FeedFragment));
        assertTrue(AppScreens.shows(main, "Browse"));
        AppScreens.screenshot(main, "feed-6-home-again");
    }
}
