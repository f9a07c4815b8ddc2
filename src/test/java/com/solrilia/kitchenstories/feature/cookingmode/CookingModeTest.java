package com.solrilia.kitchenstories.feature.cookingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.feature.detail.RecipeDetailTest;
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
 * Cooking mode from the recipe's "Start cooking", from the start: a page a step with the step's text, then the last
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class CookingModeTest {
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
    public void cookingModeShowsEachStepsText() throws Exception {
        KitchenStoriesActivity recipe = RecipeDetailTest.openRecipe();
        assertTrue(FeedData.scrollTo(recipe, "lemons"));
        AppScreens.tapText(recipe, "Start cooking");
        Activity screen = AppScreens.followStarted();
        assertTrue(String.valueOf(screen), screen instanceof CookingModeActivity);
        ViewPager2 pager = screen.findViewById(R.id.B);
        assertEquals(4, pager.getAdapter().getItemCount());
        String[] steps = {"Rub the butter into the flour.", "Whisk the lemon juice with the eggs.", FeedData.LAST_STEP_START};
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            AppScreens.layOut(screen);
            String step = page < 3 ? steps[page] : "Enjoy your meal";
            assertTrue(step, AppScreens.await(() -> {
                AppScreens.layOut(screen);
                return FeedData.findStarting(screen.getWindow().getDecorView(), step) != null;
            }));
            AppScreens.screenshot(screen, "cookingmode-" + (page + 1));
        }
    }
}
