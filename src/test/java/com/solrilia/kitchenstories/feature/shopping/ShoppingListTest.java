/*
 * Adds two recipes' ingredients to the shopping list from their detail screens, then checks the
 * Shopping tab's combined list, ticks one ingredient and deletes one recipe's list. row climbs
 * from a text to its RecyclerView item, and anySelected searches that item's subtree for a
 * selected view, which together make the tick check. FeedData seeds the feed once and is used to
 * find texts, lists and scroll targets.
 */
package com.solrilia.kitchenstories.feature.shopping;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.detail.RecipeDetailTest;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Add to shopping list" on a recipe, from the start: the Shopping tab lists the recipe's list, opened it shows the
 * recipe's ingredients (amount, unit and name), and a tapped one is ticked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ShoppingListTest extends WithBackend {
    /** A recipe of the stand-in's own feed. */
    private static final String SECOND_RECIPE = "Quick chicken curry";

    /**
     * Seeds the feed once for the class; both recipes opened below come from it.
     */
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
    }

    /**
     * Returns true when this view or any descendant is selected, searched depth-first; the
     * selected state is how a ticked ingredient is detected.
     */
    private static boolean anySelected(View view) {
        if (view.isSelected()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (anySelected(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Climbs to the direct child of the RecyclerView, which is the whole list item for the given
     * view.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aRecipesIngredientsGoOnTheShoppingTabWhereOneIsTickedAndTheListRemoved() throws Exception {
        KitchenStoriesActivity main = RecipeDetailTest.openRecipe();
        assertTrue(FeedData.scrollTo(main, "Add to shopping list"));
        AppScreens.tapText(main, "Add to shopping list");
        AppScreens.screenshot(main, "shopping-1-added");

        // back to the feed (the feedback request the app asks after the add closes first), a second recipe's
        // ingredients too, then the Shopping tab with the combined list
        main.onBackPressed();
        AppScreens.idle();
        main.onBackPressed();
        // The bottom navigation's shopping item is found again only once the feed is back, so
        // await waits for it.
        assertTrue(AppScreens.await(() -> main.findViewById(R.id.action_shopping_list) != null));
        // Scrolls the feed to the top, so the second recipe's title is laid out and can be tapped.
        FeedData.list(main.getWindow().getDecorView()).scrollToPosition(0);
        AppScreens.tapText(main, SECOND_RECIPE);
        assertTrue(FeedData.scrollTo(main, "Add to shopping list"));
        AppScreens.tapText(main, "Add to shopping list");
        main.onBackPressed();
        assertTrue(AppScreens.await(() -> main.findViewById(R.id.action_shopping_list) != null));
        main.findViewById(R.id.action_shopping_list).performClick();
        AppScreens.idle();
        assertTrue(AppScreens.shows(main, FeedData.RECIPE));
        assertTrue(AppScreens.shows(main, "All ingredients"));
        // Two recipes were added, so the combined entry counts 2.
        assertTrue(AppScreens.shows(main, "2 recipes"));
        AppScreens.screenshot(main, "shopping-2-tab");
        AppScreens.tapText(main, FeedData.RECIPE);
        // The list may open inside the main screen or as its own activity, and scrolling for an
        // ingredient tells which one it is.
        Activity list = FeedData.scrollTo(main, "4 lemons") ? main : AppScreens.followStarted();
        assertTrue(FeedData.scrollTo(list, "4 lemons"));
        assertTrue(FeedData.scrollTo(list, "200 g flour"));
        AppScreens.screenshot(list, "shopping-3-list");

        TextView lemons = FeedData.findStarting(list.getWindow().getDecorView(), "4 lemons");
        View clickable = lemons;
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
        AppScreens.layOut(list);
        // Looked up again after layout, because the tap may have rebound the row.
        assertTrue("ticked", anySelected(row(FeedData.findStarting(list.getWindow().getDecorView(), "4 lemons"))));
        AppScreens.screenshot(list, "shopping-4-ticked");

        assertTrue(FeedData.scrollTo(list, "Delete this list"));
        AppScreens.tapText(list, "Delete this list");
        // Deleting either finishes a separate list activity or removes the ingredients from the
        // main screen, so either outcome counts as closed.
        assertTrue("the list closes", AppScreens.await(() -> list.isFinishing() || FeedData.findStarting(list.getWindow().getDecorView(), "4 lemons") == null));
        AppScreens.screenshot(main, "shopping-5-removed");
        // Switching to the feed and back rebuilds the Shopping tab with the lists that remain.
        main.findViewById(R.id.action_feed).performClick();
        AppScreens.idle();
        main.findViewById(R.id.action_shopping_list).performClick();
        AppScreens.idle();
        assertTrue(AppScreens.shows(main, SECOND_RECIPE));
        assertNull("the list is removed", AppScreens.findText(main.getWindow().getDecorView(), FeedData.RECIPE));
        // With only the second recipe's list left, the combined All ingredients entry is gone.
        assertNull("one list left: no combined list", AppScreens.findText(main.getWindow().getDecorView(), "All ingredients"));
        AppScreens.screenshot(main, "shopping-6-one-list-left");
    }
}
