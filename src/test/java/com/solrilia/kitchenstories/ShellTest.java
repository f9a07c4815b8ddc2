package com.solrilia.kitchenstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/** The main screen's shell from the start: the screen's size, back through the tabs' stacks, tab switches, links, pushes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ShellTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppScreens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }

    private static Fragment shownScreen(KitchenStoriesActivity main) {
        return main.getFragNavController().getCurrentFrag();
    }

    private static Fragment shownTab(KitchenStoriesActivity main) {
        return main.getBottomNavController().getCurrentFrag();
    }

    private static void tapTab(KitchenStoriesActivity main, int menuId) {
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        bar.findViewById(menuId).performClick();
        AppScreens.idle();
    }

    @Test
    public void theFeedsCardsSpanTheWidthTheCodeGivesThem() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(AppScreens.shows(main, "Quick chicken curry"));
        View card = AppScreens.findText(main.getWindow().getDecorView(), "Quick chicken curry");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        AppScreens.screenshot(main, "shell-feed");

        // the collection's card: three quarters of the screen's width inside the module's padding, not a sliver
        int screenWidth = main.getWindow().getDecorView().getWidth();
        assertTrue("card " + card.getWidth() + " of " + screenWidth, card.getWidth() > screenWidth / 2);
    }

    @Test
    public void backFromARecipeOpenedFromTheFeedReturnsToTheFeed() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        AppScreens.tapText(main, "Quick chicken curry");
        assertTrue(AppScreens.await(() -> shownScreen(main) instanceof RecipeDetailFragment && shownScreen(main).isResumed()));
        AppScreens.screenshot(main, "shell-recipe-from-feed");

        main.onBackPressed();
        AppScreens.idle();
        assertFalse(main.isFinishing());
        assertTrue(shownScreen(main) instanceof BottomNavigationFragment);
        assertTrue(shownTab(main) instanceof FeedFragment);
        assertTrue(AppScreens.shows(main, "Quick chicken curry"));
        AppScreens.screenshot(main, "shell-back-to-feed");
    }

    @Test
    public void backOnAnotherTabReturnsToHome() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        tapTab(main, R.id.action_search);
        assertTrue(shownTab(main) instanceof SearchOverviewFragment);
        AppScreens.screenshot(main, "shell-search-tab");

        main.onBackPressed();
        AppScreens.idle();
        assertFalse(main.isFinishing());
        assertTrue(shownTab(main) instanceof FeedFragment);
        assertEquals(R.id.action_feed, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(AppScreens.shows(main, "Quick chicken curry"));

        // on Home, back leaves the app
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theShoppingTabOfAUserWithNoListsOpens() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        tapTab(main, R.id.action_shopping_list);
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "shell-shopping-tab");

        // the overview without lists goes back (its presenter's empty state): to Home, within the main screen
        assertFalse(main.isFinishing());
        assertTrue(shownScreen(main) instanceof BottomNavigationFragment);
        assertTrue(shownTab(main) instanceof FeedFragment);
    }
}
