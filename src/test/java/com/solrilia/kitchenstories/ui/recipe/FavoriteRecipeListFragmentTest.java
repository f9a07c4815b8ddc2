/*
 * Stores a package and two recipes in one Realm transaction, only one of them marked favourite. It
 * then hosts the favourite grid fragment in a TermsActivity container and lays it out. The grid
 * must hold the favourite recipe, labelled with its package title, followed by a footer row.
 */
package com.solrilia.kitchenstories.ui.recipe;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.ui.signup.TermsActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The oldest favourite recipe grid, in an oldest screen's container (nothing in the code names its host): only the stored recipes marked favourite show, with their package. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRecipeListFragmentTest {
    @Test
    public void showsOnlyTheFavouriteRecipes() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        realm.beginTransaction();
        // Both recipes point to this package by its uid, so the recipe cell can show Baking as the
        // package title.
        RecipePackage pack = realm.createObject(RecipePackage.class);
        pack.setUid("package-baking");
        pack.setTitle("Baking");
        store(realm, "recipe-tart", "Lemon tart", true);
        store(realm, "recipe-stew", "Beef stew", false);
        // Everything is stored before the fragment is created, so the grid's first load already
        // sees both recipes.
        realm.commitTransaction();
        TermsActivity host = Robolectric.buildActivity(TermsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new FavoriteRecipeListFragment(), FavoriteRecipeListFragment.TAG).commitNow();

        RecyclerView grid = host.findViewById(R.id.fragment_recipes_grid_gridview);
        // An exact width and a 4000-pixel at-most height leave room for both cells, so
        // findViewByPosition finds each of them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        // Two items: the one favourite recipe and the footer; the beef stew is left out.
        assertEquals(2, grid.getAdapter().getItemCount());
        View cell = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Lemon tart", ((TextView) cell.findViewById(R.id.row_layout_recipe_title)).getText().toString());
        assertEquals("Baking", ((TextView) cell.findViewById(R.id.row_layout_recipe_package)).getText().toString());
        // Position 1 is the footer row, which shows the more recipes text.
        assertEquals(host.getString(R.string.more_recipes), ((TextView) grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.text_recipes_grid_footer)).getText().toString());
    }

    /**
     * Must be called inside an open Realm write transaction; each recipe it creates belongs to
     * package-baking.
     */
    private static void store(Realm realm, String uid, String title, boolean favorite) {
        Recipe recipe = realm.createObject(Recipe.class);
        recipe.setUid(uid);
        recipe.setTitle(title);
        recipe.setPackageUid("package-baking");
        recipe.setFavorite(favorite);
    }
}
