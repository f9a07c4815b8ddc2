/*
 * Stores three recipes in one Realm transaction: two through createObject with lowercase search
 * fields, and one through Recipe.upsertFrom with its field capitalised. It then opens the search
 * screen on the Realm source with the query "Lemon". The pager is laid out, the main looper is
 * advanced one second for the delayed query, and the pager is laid out again before the test
 * checks which titles appear.
 */
package com.solrilia.kitchenstories.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrilia.kitchenstories.mvp.MvpScreens;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.Recipe;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest search: opened with a query, it lists the stored recipes that match it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void listsTheStoredRecipesOfItsQuery() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        realm.beginTransaction();
        store(realm, "lemon-tart", "Lemon tart", "lemon tart dessert");
        store(realm, "beef-stew", "Beef stew", "beef stew");
        // a downloaded recipe, stored through the model as sent (its search field not lowercased)
        Recipe downloaded = new Recipe();
        downloaded.setUid("lemon-curd");
        downloaded.setTitle("Lemon curd");
        downloaded.setSearchField("Lemon curd");
        // The assertions expect both this capitalised field and the tart's lowercase one to match
        // "Lemon", and the beef stew not to match.
        Recipe.upsertFrom(realm, downloaded);
        realm.commitTransaction();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchActivity.BUNDLE_SEARCH_SOURCE, SearchActivity.SEARCH_SOURCE_REALM_RECIPES)
                .putExtra(SearchActivity.BUNDLE_SEARCH_TEXT, "Lemon");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View pager = screen.findViewById(R.id.pager);
        // The first layout gives the pager's views a size before the looper runs, and the second
        // lays out the rows that the query produced.
        layOut(pager);
        // the query is typed into the search field a moment after the menu shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(pager);

        assertTrue(MvpScreens.shows(pager, "Lemon tart"));
        assertTrue(MvpScreens.shows(pager, "Lemon curd"));
        assertFalse(MvpScreens.shows(pager, "Beef stew"));
    }

    private static void layOut(View view) {
        // A fixed, exact 1080 by 1920 size gives the views a screen-sized area, because nothing
        // else measures them in this test.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void store(Realm realm, String uid, String title, String searchField) {
        Recipe recipe = realm.createObject(Recipe.class);
        recipe.setUid(uid);
        recipe.setTitle(title);
        recipe.setSearchField(searchField);
    }

}
