package com.solrilia.kitchenstories.feature.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.TextPaint;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.CustomTypefaceSpan;
import com.solrilia.kitchenstories.feature.common.view.NumberStepperView;
import com.solrilia.kitchenstories.feature.common.view.user.DetailAuthorView;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A feed card opens its recipe, from the start: share, like and cookbook items in the toolbar, the recipe's
 * ingredients (4 lemons, 200 g flour for 4), scaled when the servings go up (5 lemons, 250 g for 5), and its steps down
 * to the last one; its author row shows the author's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class RecipeDetailTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
    }

    /** From the start to the recipe of our feed card, shown in the main screen. */
    public static KitchenStoriesActivity openRecipe() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(FeedData.scrollTo(main, FeedData.RECIPE));
        AppScreens.tapText(main, FeedData.RECIPE);
        assertTrue("the recipe's first step", FeedData.scrollTo(main, "Rub the butter into the flour."));
        FeedData.list(main.getWindow().getDecorView()).scrollToPosition(0);
        AppScreens.layOut(main);
        return main;
    }

    @Test
    public void aFeedCardOpensTheRecipeWithItsIngredientsAndSteps() throws Exception {
        KitchenStoriesActivity screen = openRecipe();
        AppScreens.screenshot(screen, "detail-1-top");
        // no timer runs: the detail's timer badge stays hidden and leaves the Save button free
        assertFalse(screen.findViewById(com.solrilia.kitchenstories.R.id.feature_detail__H).isShown());
        Menu menu = AccountScreens.find(screen.getWindow().getDecorView(), Toolbar.class).getMenu();
        for (int item : new int[] {R.id.action_like, R.id.action_share, R.id.action_add_to_cookbook}) {
            assertNotNull(menu.findItem(item));
            assertTrue(menu.findItem(item).isVisible());
        }

        assertTrue(FeedData.scrollTo(screen, "lemons"));
        AppScreens.screenshot(screen, "detail-2-ingredients");
        assertTrue(AppScreens.shows(screen, "4"));
        assertTrue(AppScreens.shows(screen, "200 g"));
        AccountScreens.find(screen.getWindow().getDecorView(), NumberStepperView.class).findViewById(R.id.L2).performClick();
        assertTrue(AppScreens.shows(screen, "250 g"));
        assertTrue(AppScreens.shows(screen, "5 servings"));
        assertFalse(AppScreens.findText(screen.getWindow().getDecorView(), "200 g") != null);
        AppScreens.screenshot(screen, "detail-3-five-servings");

        assertTrue(FeedData.scrollTo(screen, FeedData.LAST_STEP_START));
        AppScreens.screenshot(screen, "detail-4-last-step");
        // its timer words ("25 minutes") end in the timer icon, drawn by the timer font, not a missing-glyph box
        Spanned step = (Spanned) FeedData.findStarting(screen.getWindow().getDecorView(), FeedData.LAST_STEP_START).getText();
        CustomTypefaceSpan[] icons = step.getSpans(0, step.length(), CustomTypefaceSpan.class);
        assertEquals(1, icons.length);
        String icon = step.subSequence(step.getSpanStart(icons[0]), step.getSpanEnd(icons[0])).toString().trim();
        assertEquals("Bake the tart for 25 minutes " + icon + " until set.", step.toString());
        TextPaint paint = new TextPaint();
        icons[0].updateMeasureState(paint);
        assertTrue("the timer font draws the icon", paint.hasGlyph(icon));
    }

    @Test
    public void theAuthorRowShowsTheAuthorsName() throws Exception {
        KitchenStoriesActivity screen = openRecipe();
        assertTrue(FeedData.scrollTo(screen, "Kitchen Team"));
        DetailAuthorView author = AccountScreens.find(screen.getWindow().getDecorView(), DetailAuthorView.class);
        assertNotNull("the author row", author);
        assertEquals("Kitchen Team", ((TextView) author.findViewById(R.id.j0)).getText().toString());
        AppScreens.screenshot(screen, "detail-5-author");
    }
}
