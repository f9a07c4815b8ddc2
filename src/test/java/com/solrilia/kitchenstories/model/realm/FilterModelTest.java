/*
 * Fills a Realm with three recipes in one transaction, including a repeat upsert, then checks that
 * FilterModel's query returns them sorted and narrowed as its values change. The Realm opened
 * before each test is the one the filter reads and is closed afterwards.
 */
package com.solrilia.kitchenstories.model.realm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recipes stored through the model's upsert and read back through the filter of the oldest version. */
@RunWith(RobolectricTestRunner.class)
public class FilterModelTest {
    /**
     * Opened in storeRecipes and closed in close, around each test.
     */
    private Realm realm;

    @Before
    public void storeRecipes() {
        realm = Realm.getInstance(RuntimeEnvironment.getApplication());
        realm.executeTransaction(r -> {
            // Runs first, with an empty list, so it acts on the store before the test's recipes go
            // in.
            Recipe.clearNonActualRecipes(EventBus.getDefault(), r, Arrays.<Recipe>asList());
            Recipe.upsertFrom(r, recipe("slow", 3, 90, "[\"main\"]"));
            Recipe.upsertFrom(r, recipe("quick", 2, 20, "[\"dessert\"]"));
            Recipe.upsertFrom(r, recipe("salad", 1, 10, "[\"starter\"]"));
            // the same uid again updates the stored recipe in place
            Recipe.upsertFrom(r, recipe("quick", 2, 25, "[\"dessert\"]"));
        });
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void filtersStoredRecipesByTimeAndMealAndSortsThem() {
        Context context = RuntimeEnvironment.getApplication();
        FilterModel filter = new FilterModel(context, realm, EventBus.getDefault());

        // Sorted by the sort field ascending: salad 1, quick 2, slow 3.
        RealmResults<Recipe> all = filter.filterRecipes(realm);
        assertEquals(Arrays.asList("salad", "quick", "slow"), uids(all));
        // 25, not 20, shows the repeat upsert replaced quick's time instead of adding a fourth
        // recipe.
        assertEquals(25, all.get(1).getTimePreparation());

        // A limit of 30 minutes drops slow at 90 and keeps salad at 10 and quick at 25.
        filter.setValue("timePreparation", 30);
        assertEquals(Arrays.asList("salad", "quick"), uids(filter.filterRecipes(realm)));

        // Turning off starter drops salad, the one recipe tagged starter.
        filter.setValue("starter", false);
        assertEquals(Arrays.asList("quick"), uids(filter.filterRecipes(realm)));
    }

    /**
     * The uid also serves as title and search field; meal tags are given as a JSON array string.
     */
    private static Recipe recipe(String uid, int sort, int minutes, String mealTags) {
        Recipe recipe = new Recipe();
        recipe.setUid(uid);
        recipe.setTitle(uid);
        recipe.setSearchField(uid);
        recipe.setSort(sort);
        recipe.setTimePreparation(minutes);
        recipe.setMealTags(mealTags);
        return recipe;
    }

    /**
     * Copies uids in the results' own order, so the assertions check sorting as well as
     * membership.
     */
    private static java.util.List<String> uids(RealmResults<Recipe> recipes) {
        java.util.List<String> uids = new java.util.ArrayList<>();
        for (Recipe recipe : recipes) {
            uids.add(recipe.getUid());
        }
        return uids;
    }
}
