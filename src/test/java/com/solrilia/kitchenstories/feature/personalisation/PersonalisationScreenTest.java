/*
 * Seeds the backend with twelve recipes tagged vegetarian and Italian, then follows the feed's
 * survey banner into the personalisation survey. The diet page and the cuisine page are each
 * answered with their first option. The test then checks the two preferences the backend received,
 * in that order. The recommendations page and the recipe feed it opens are checked by title and
 * saved as screenshots.
 */
package com.solrilia.kitchenstories.feature.personalisation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.FeedData;
import com.google.android.material.button.MaterialButton;
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.SurveyBannerModuleHolder;
import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.CuisineOptions;
import com.solrilia.kitchenstories.feature.personalisation.ui.diet.DietOptions;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The survey from the feed's banner: a diet and a cuisine answered, both sent to the backend stand-in; the last page
 * recommends our own vegetarian Italian recipes (the search's second page of ten), and its button opens them all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalisationScreenTest extends WithBackend {
    /**
     * Builds the twelve recipes from one JSON template, varying only the number in id, content id,
     * slug, title and url. For example, i = 3 gives r-vl3 titled Vegetarian lasagne 3, and all
     * twelve share one image and the same two tags.
     */
    @BeforeClass
    public static void addData() {
        for (int i = 1; i <= 12; i++) {
            backend.add("recipes", FeedData.json("{\"id\": \"r-vl" + i + "\", \"content_id\": \"c-r-vl" + i + "\", \"slug\": \"lasagne-" + i
                    + "\", \"title\": \"Vegetarian lasagne " + i + "\", \"author\": \"u-team\", \"url\": \"@/web/recipes/lasagne-" + i + "\", \"type\": \"recipe\","
                    + " \"publishing\": {\"created\": \"2024-03-01T08:00:00Z\", \"updated\": \"2024-03-01T08:00:00Z\", \"published\": \"2024-03-01T08:00:00Z\", \"state\": \"live\"},"
                    + " \"user_reactions\": {\"rating\": 0, \"rating_count\": 0, \"like_count\": 1, \"comments_count\": 0, \"images_count\": 0, \"images\": []},"
                    + " \"image\": {\"url\": \"@/images/r-vl.png\", \"id\": \"img-r-vl\", \"width\": 800, \"height\": 600}, \"chefs_note\": \"\", \"difficulty\": \"easy\","
                    + " \"duration\": {\"preparation\": 40, \"baking\": 30, \"resting\": 0}, \"servings\": {\"amount\": 4, \"type\": \"portion\"},"
                    + " \"nutrition\": {\"calories\": 520, \"fat\": 22, \"protein\": 20, \"carbohydrate\": 60}, \"utensils\": [], \"ingredients\": [],"
                    + " \"steps\": [{\"text\": \"Layer the sheets with the sauce and bake.\"}], \"howto_videos\": [], \"content_meta\": [],"
                    + " \"tags\": [{\"id\": \"t-1\", \"slug\": \"vegetarian\", \"type\": \"diet\", \"is_hidden\": false, \"title\": \"Vegetarian\"},"
                    + " {\"id\": \"t-it\", \"slug\": \"italian\", \"type\": \"cuisine\", \"is_hidden\": false, \"title\": \"Italian\"}]}"));
        }
    }

    /**
     * Clicks the first child of the given options group, lays out so the choice shows in the
     * screenshot, then moves on with Next.
     */
    private static void answer(Activity main, Class<? extends ViewGroup> options, String name) {
        ViewGroup shown = AccountScreens.find(main.getWindow().getDecorView(), options);
        shown.getChildAt(0).performClick();
        AppScreens.layOut(main);
        AppScreens.screenshot(main, name);
        AppScreens.tapText(main, "Next");
    }

    @Test
    public void theFeedsSurveyBannerLeadsToTheSurveyWhoseAnswersReachTheBackend() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        // The feed loads asynchronously, so the search below starts only once the feed's adapter
        // holds more than five items.
        assertTrue(AppScreens.await(() -> {
            RecyclerView shown = AccountScreens.find(main.getWindow().getDecorView(), RecyclerView.class);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() > 5;
        }));
        RecyclerView feed = AccountScreens.find(main.getWindow().getDecorView(), RecyclerView.class);
        // Only attached rows have view holders, so each position is scrolled to and laid out
        // before the visible children are checked. Both loops stop as soon as a
        // SurveyBannerModuleHolder is found.
        SurveyBannerModuleHolder banner = null;
        for (int i = 0; i < feed.getAdapter().getItemCount() && banner == null; i++) {
            feed.scrollToPosition(i);
            AppScreens.layOut(main);
            for (int c = 0; c < feed.getChildCount() && banner == null; c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                if (holder instanceof SurveyBannerModuleHolder) banner = (SurveyBannerModuleHolder) holder;
            }
        }
        AppScreens.screenshot(main, "survey-1-banner");
        // The button inside the banner's item view opens the survey.
        AccountScreens.find(banner.itemView, MaterialButton.class).performClick();
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "survey-2-diet");

        answer(main, DietOptions.class, "survey-3-diet-answered");
        answer(main, CuisineOptions.class, "survey-4-cuisine-answered");
        // Two answers must give two stored preferences. Index 0 is the diet and index 1 the
        // cuisines, matching the order in which the pages were answered.
        assertTrue(AppScreens.await(() -> backend.personalizationPreferences().size() == 2));
        assertEquals("po-diet", backend.personalizationPreferences().get(0).get("option"));
        assertEquals("po-cuisines", backend.personalizationPreferences().get(1).get("option"));
        // With ten recipes to a page, recipes 11 and 12 make up the second page of the twelve, and
        // both must be shown.
        assertTrue(AppScreens.shows(main, "Vegetarian lasagne 11"));
        assertTrue(AppScreens.shows(main, "Vegetarian lasagne 12"));
        AppScreens.screenshot(main, "survey-5-recommendations");

        AppScreens.tapText(main, "Show all my recipes");
        assertTrue(AppScreens.shows(main, "Vegetarian lasagne 1"));
        // Advances the main looper's clock by two seconds so delayed posts run before the final
        // layout and screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "survey-6-recipes-feed");
    }
}
