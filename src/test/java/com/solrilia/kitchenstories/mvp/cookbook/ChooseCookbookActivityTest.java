/*
 * Drives the older recipe page through saving a recipe to a cookbook. The test parses a recipe,
 * opens its page, and taps the save-to-cookbook button once while logged out and again after
 * logging in. It follows the started chooser, checks the listed cookbooks, and taps one. It then
 * waits until the test backend's cookbook lists the recipe and the chooser has finished with an OK
 * result carrying the confirmation text. The tap helper scrolls the page list row by row, since
 * the button only exists once its row is laid out.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.user.ProfileActivityTest;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.adapter.KSMoshiBuilder;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The older recipe page's save-to-cookbook button, once the cook has logged in, opens the older cookbook chooser: its
 * sheet lists the cook's cookbooks from the backend stand-in, and a tap on one saves the recipe into it there and
 * hands the recipe page its confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ChooseCookbookActivityTest extends WithBackend {
    /**
     * Runs once after all tests here, so the Parse session opened by the login does not carry into
     * later test classes.
     */
    @AfterClass
    public static void logOut() {
        ParseUser.logOut(); // the e-mail login signs into Parse too
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRecipeIsSavedIntoTheTappedCookbook() throws Exception {
        // Only this cookbook is added here, owned by "u-cook" with an empty items list; the await
        // below passes only once "r-2" has been appended to that list.
        backend.add("cookbooks", Map.of("id", "cb-soups", "owner", "u-cook", "title", "Soup evenings", "items", new ArrayList<>()));
        // Moshi parses the recipe with the id the await looks for and the title the confirmation
        // text names.
        Recipe recipe = KSMoshiBuilder.INSTANCE.buildMoshi().adapter(Recipe.class)
                .fromJson("{\"id\": \"r-2\", \"title\": \"Roasted tomato soup\", \"cell_image\": {\"url\": \"https://images.example.com/soup.jpg\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class)
                .putExtra("extra_recipe", recipe).putExtra("OPEN_FROM", "test");
        RecipeDetailActivity page = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();

        tapSaveToCookbook(page); // logged out, it asks to log in first
        ProfileActivityTest.logIn("cook@example.com", "cook-password");
        // After the login the same button starts the chooser, which the next lines follow.
        tapSaveToCookbook(page);
        Activity chooser = AppScreens.followStarted();
        assertEquals(ChooseCookbookActivity.class, chooser.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet peeks
        assertTrue(AppScreens.shows(chooser, "Soup evenings"));
        assertTrue(AppScreens.shows(chooser, "Weekend favourites"));
        assertTrue(AppScreens.shows(chooser, "Roasted tomato soup"));
        AppScreens.screenshot(chooser, "mvp-choose-cookbook");
        chooser.findViewById(R.id.choose_cookbook_header_container).performClick(); // a tap on the header expands the sheet
        AppScreens.layOut(chooser);
        AppScreens.screenshot(chooser, "mvp-choose-cookbook-expanded");

        AppScreens.tapText(chooser, "Soup evenings");
        // Polls the backend's cookbooks; the unchecked cast of "items" to a list is why the method
        // suppresses unchecked warnings.
        assertTrue(AppScreens.await(() -> backend.cookbooks().stream().anyMatch(
                cookbook -> "cb-soups".equals(cookbook.get("id")) && ((List<Object>) cookbook.get("items")).contains("r-2"))));
        assertTrue(AppScreens.await(chooser::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The expected message formats saved_to_collection_success with the recipe title first and
        // the cookbook title second, and must equal the result extra
        // "activity_result_cookbook_message".
        assertEquals(chooser.getString(R.string.saved_to_collection_success, "Roasted tomato soup", "Soup evenings"),
                shadowOf(chooser).getResultIntent().getStringExtra("activity_result_cookbook_message"));
    }

    /** The recipe list's save-to-cookbook button, scrolled to. */
    private static void tapSaveToCookbook(RecipeDetailActivity page) {
        RecyclerView list = ((EmptyStateRecyclerView) page.findViewById(R.id.recycler_view)).getRecyclerView();
        View button = null;
        // Each pass scrolls to one more row and lays the page out, since a scroll only takes
        // effect on the next layout; the loop stops at the first laid-out row holding
        // cookbook_layout, or after the last row.
        for (int position = 0; button == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppScreens.layOut(page);
            button = list.findViewById(R.id.cookbook_layout);
        }
        // If no row held the button, or it is hidden, the test fails here with this message before
        // any click.
        assertTrue("no save-to-cookbook button", button != null && button.isShown());
        button.performClick();
        // Idling lets work posted by the click run before the caller looks for what it started.
        AppScreens.idle();
    }
}
