/*
 * Runs the app under Robolectric against the backend that WithBackend provides. The feed data is
 * loaded once for the class. The single test then logs in, likes the recipe, goes back to the
 * profile's likes page and unlikes the recipe there, saving a screenshot at each of the three
 * states. Screens and lists update asynchronously on the main looper, so each step waits through
 * AppScreens.await before it touches a view.
 */
package com.solrilia.kitchenstories.feature.likes;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A like, from the start: the cook logs in, likes our recipe with its toolbar's like item, finds it in the likes of
 * the profile, and an unlike there takes it off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class LikesTest extends WithBackend {
    /**
     * Runs once before any test in the class, so the static backend already holds the feed and its
     * recipe when the activity first loads.
     */
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
    }

    @Test
    public void aLikedRecipeShowsInTheProfilesLikesUntilUnliked() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        AppScreens.logInByEmail(main, "cook@example.com", "cook-password");
        FeedData.likeTheRecipe(main);
        AppScreens.screenshot(main, "likes-1-liked");

        // Back leaves the recipe screen, and the profile action exists only once the main screen
        // is shown again, so the test waits for it before clicking.
        main.onBackPressed();
        assertTrue(AppScreens.await(() -> main.findViewById(com.solrilia.kitchenstories.R.id.action_profile) != null));
        main.findViewById(com.solrilia.kitchenstories.R.id.action_profile).performClick();
        AppScreens.idle();
        // The profile is built after the click, so its ViewPager2 is looked up only after the wait
        // succeeds. Index 2 is the third page, and false skips the smooth scroll so that page is
        // current at once.
        assertTrue(AppScreens.await(() -> AccountScreens.find(main.getWindow().getDecorView(), ViewPager2.class) != null));
        AccountScreens.find(main.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(2, false);
        // scrollTo reports whether the recipe's title came into view, so a missing like fails
        // here.
        assertTrue(FeedData.scrollTo(main, FeedData.RECIPE));
        AppScreens.screenshot(main, "likes-2-profile");

        // findText gives the title's view. The loop climbs its parents until one contains a view
        // with the Y0 id, and that view is then clicked.
        View tile = AppScreens.findText(main.getWindow().getDecorView(), FeedData.RECIPE);
        while (tile.findViewById(R.id.Y0) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.Y0).performClick();
        // The removed item disappears only after a layout pass, so each poll lays the screen out
        // before checking that the title is gone.
        assertTrue(AppScreens.await(() -> {
            AppScreens.layOut(main);
            return AppScreens.findText(main.getWindow().getDecorView(), FeedData.RECIPE) == null;
        }));
        AppScreens.screenshot(main, "likes-3-unliked");
        // Checked again after the screenshot, so the state that was saved is the state asserted.
        assertNull(AppScreens.findText(main.getWindow().getDecorView(), FeedData.RECIPE));
    }
}
