/*
 * Checks the favourites grid that FragmentDispatcher.displayFavorites puts into a
 * ShoppingListsActivity. Each test first runs cookWhoFavouritedTheTart, which stores two Realm
 * recipes, starts a SocialTestGraph, points the app's base URLs at its server and signs the cook
 * in with only the tart in the cook's favourite list. The test then waits until the grid's
 * RecyclerView has an adapter and checks one of three things: the rows shown, a reload after pause
 * and resume, or removal of a recipe through a row's heart. stopBackend shuts down the graph that
 * this helper stores, so every test needs the helper to have run.
 */
package com.solrilia.kitchenstories.ui.social.favorite;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The oldest favourites grid, opened through its route (FragmentDispatcher.displayFavorites, the profile's favourites
 * tile) in the dispatcher's built host: it shows the recipes the signed-in cook favourited (Parse on the backend stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavoritesListFragmentTest {
    /**
     * Assigned in cookWhoFavouritedTheTart rather than at construction, so it holds a graph only
     * once that helper has run; stopBackend reads it after every test.
     */
    private SocialTestGraph graph;

    /**
     * Logs the Parse user out so the next test starts signed out, then stops the graph's server.
     */
    @After
    public void stopBackend() {
        ParseUser.logOut();
        graph.shutdown();
    }

    @Test
    public void showsTheRecipesTheSignedInCookFavourited() throws Exception {
        KSUser cook = cookWhoFavouritedTheTart();
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // accept the dispatcher's transaction right away.
        ShoppingListsActivity host = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();

        new FragmentDispatcher(host.getSupportFragmentManager()).displayFavorites();
        // The grid's view and adapter are not there right after the dispatch; await polls until
        // both exist, because reading the adapter earlier would dereference null.
        SocialTestGraph.await(() -> host.findViewById(R.id.profile_grid_container_recyclerview) != null
                && ((RecyclerView) host.findViewById(R.id.profile_grid_container_recyclerview)).getAdapter() != null);
        RecyclerView grid = host.findViewById(R.id.profile_grid_container_recyclerview);
        // Measuring at an exact 1080 px width and at most 4000 px height, then laying out in those
        // bounds, makes the RecyclerView create and bind its rows, so getChildAt(0) returns the
        // tart's row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        // One item even though Realm holds two recipes, because only the tart's uid is in the
        // cook's favourite list.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Lemon tart", ((TextView) grid.getChildAt(0).findViewById(R.id.cookbook_title)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = StartApp.QUALIFIERS)
    public void aRecipeFavouritedMeanwhileShowsWhenTheGridComesBack() throws Exception {
        KSUser cook = cookWhoFavouritedTheTart();
        // The controller is kept so the same activity instance can later be paused and resumed.
        ActivityController<ShoppingListsActivity> controller = Robolectric.buildActivity(ShoppingListsActivity.class).setup();
        ShoppingListsActivity host = controller.get();
        new FragmentDispatcher(host.getSupportFragmentManager()).displayFavorites();
        SocialTestGraph.await(() -> host.findViewById(R.id.profile_grid_container_recyclerview) != null
                && ((RecyclerView) host.findViewById(R.id.profile_grid_container_recyclerview)).getAdapter() != null);
        RecyclerView grid = host.findViewById(R.id.profile_grid_container_recyclerview);

        // the cook favourites the stew on another screen, then comes back to the grid, which reloads
        cook.setFavoriteKSRecipesUidList(Arrays.asList("recipe-tart", "recipe-stew"));
        // Pause then resume on the same controller triggers the reload without recreating the
        // activity, so the grid reference taken earlier stays valid.
        controller.pause().resume();
        // Two items: the tart and stew uids now in the list, both backed by stored Realm recipes.
        SocialTestGraph.await(() -> grid.getAdapter().getItemCount() == 2);
        AppScreens.layOut(host);
        // findViewByPosition targets adapter position 1, the stew. AppScreens.layOut runs first so
        // that row exists as a view.
        assertEquals("Beef stew", ((TextView) grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.cookbook_title)).getText().toString());
        AppScreens.screenshot(host, "MyFavoritesListFragment-back");
    }

    @Test
    public void tappingAFavouritesHeartTakesItOffTheGrid() throws Exception {
        KSUser cook = cookWhoFavouritedTheTart();
        ShoppingListsActivity host = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        new FragmentDispatcher(host.getSupportFragmentManager()).displayFavorites();
        SocialTestGraph.await(() -> host.findViewById(R.id.profile_grid_container_recyclerview) != null
                && ((RecyclerView) host.findViewById(R.id.profile_grid_container_recyclerview)).getAdapter() != null);
        RecyclerView grid = host.findViewById(R.id.profile_grid_container_recyclerview);
        AppScreens.layOut(host);
        // as on installing, the (normal) permissions the manifest asks for are granted
        Shadows.shadowOf(host.getApplication()).grantPermissions(host.getPackageManager()
                .getPackageInfo(host.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

        // The heart of the first laid-out row, the tart, is clicked only after the grid has been
        // laid out and the manifest's permissions have been granted.
        grid.getChildAt(0).findViewById(R.id.cookbook_item_favorite_status).performClick();
        // Removing the only favourite empties the grid, and the next assertion checks that the
        // cook's list was emptied as well.
        SocialTestGraph.await(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(Collections.emptyList(), cook.getFavoriteKSRecipesUidList());
    }

    /** Two recipes stored, the cook signed in (the app's login and the oldest one, Parse) with the first favourited. */
    private KSUser cookWhoFavouritedTheTart() throws Exception {
        // Realm's createObject works only inside a write transaction, so both stores sit between
        // begin and commit.
        Realm realm = KitchenStoriesApp.getRealmInstance();
        realm.beginTransaction();
        store(realm, "recipe-tart", "Lemon tart");
        store(realm, "recipe-stew", "Beef stew");
        realm.commitTransaction();
        // The graph is stored in the field here, after the Realm write, so stopBackend can shut it
        // down later.
        graph = new SocialTestGraph();
        // All three base URLs point at the graph's server, so every screen request in the test
        // reaches it.
        KitchenStoriesApp.setBaseUrls(graph.server.ultronBaseUrl(), graph.server.authServiceUrl(), graph.server.homeConnectBaseUrl());
        // graph.logIn signs into the app's own login, and the Parse login below serves the older
        // favourites code.
        graph.logIn();
        KSUser cook = (KSUser) ParseUser.logIn("cook@example.com", "cook-password");
        // Collections.singletonList is immutable, so it is copied into an ArrayList; the heart
        // test later expects this list to end up empty.
        cook.setFavoriteKSRecipesUidList(new ArrayList<>(Collections.singletonList("recipe-tart")));
        return cook;
    }

    /**
     * Creates a managed Recipe in the given realm, so the caller must already hold an open write
     * transaction.
     */
    private static void store(Realm realm, String uid, String title) {
        Recipe recipe = realm.createObject(Recipe.class);
        recipe.setUid(uid);
        recipe.setTitle(title);
        recipe.setRecipeImage("");
    }
}
