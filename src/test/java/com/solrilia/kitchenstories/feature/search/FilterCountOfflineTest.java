/*
 * Checks that the filter list's result count recovers when a count request fails. One vegetarian
 * dessert is searched for "lemon" and filtered by Vegetarian, which gives one result. The backend
 * is then shut down and another diet is tapped. The shutdown ends the class's backend for every
 * later step, which is why this is the only test here.
 */
package com.solrilia.kitchenstories.feature.search;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The filter list's result count when the search service can no longer be reached (a class of its own: it stops its stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class FilterCountOfflineTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        // r-tart carries the tags meal:dessert and diet:vegetarian, so the Vegetarian filter
        // counts exactly one result.
        SearchData.recipe(backend, "r-tart", "Lemon tart", "recipe", 25, "2026-11-01T08:00:00Z", null, "meal:dessert", "diet:vegetarian");
    }

    @Test
    public void aFailedCountGivesBackTheCountInPlaceOfTheLoadingState() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).findViewById(R.id.action_search).performClick();
        AppScreens.idle();
        // The click starts a new activity. Its view with the same id takes the query, and
        // IME_ACTION_SEARCH submits it as the keyboard's search key would.
        main.findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2).performClick();
        EditText field = AppScreens.followStarted().findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2);
        field.setText("lemon");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppScreens.idle();
        // Back on the main activity, the search result must be listed before the filters are
        // opened.
        AppScreens.returnTo(main);
        assertTrue(AppScreens.shows(main, "Lemon tart"));
        main.findViewById(com.solrilia.kitchenstories.feature.search.R.id.s).performClick();
        AppScreens.idle();
        assertTrue(AppScreens.shows(main, "Diets"));
        // The Diets label's parent is its row. The row's own child is clicked to open the diet
        // choices.
        View row = (View) AppScreens.findText(main.getWindow().getDecorView(), "Diets").getParent();
        row.findViewById(com.solrilia.kitchenstories.feature.common.R.id.I0).performClick();
        AppScreens.idle();
        AppScreens.tapText(main, "Vegetarian");
        assertTrue(AppScreens.shows(main, "Results: 1"));

        backend.shutdown(); // no network from here on
        // This tap starts a new count that cannot reach the backend. The check below expects the
        // previous count, "Results: 1", to come back.
        AppScreens.tapText(main, "Vegan");
        assertTrue(AppScreens.shows(main, "Results: 1")); // the loading state does not stay
        AppScreens.screenshot(main, "search-filter-count-offline");
    }
}
