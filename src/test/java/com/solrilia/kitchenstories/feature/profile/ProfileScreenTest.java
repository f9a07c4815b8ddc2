/*
 * Robolectric screen tests for the signed-in cook's profile and for another user's public profile,
 * reached from a recipe's author and from a user link. All tests share one backend, static in
 * WithBackend. It is filled once in addData and then read, or added to, by each test. Each test
 * drives the real activities through the AppScreens and AccountScreens helpers, checks visible
 * text, and saves screenshots. Data a test adds, such as the recipe added by the refresh test,
 * stays in the backend for any test that runs later in the same class.
 */
package com.solrilia.kitchenstories.feature.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView;
import com.solrilia.kitchenstories.feature.detail.RecipeDetailTest;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The cook's own profile on the profile tab, and another user's public profile opened from a recipe's author and from its link (/en/users/<slug>): their recipes and a cookbook of our own, the user's name as the toolbar's title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileScreenTest extends WithBackend {
    /**
     * Runs once before any test. The cookbook goes in before FeedData.add. Its owner is u-team and
     * its only item is r-1, so it appears on that user's public profile and opens to that one
     * recipe.
     */
    @BeforeClass
    public static void addData() {
        Map<String, Object> cookbook = new HashMap<>();
        cookbook.put("id", "cb-team-breakfast");
        cookbook.put("owner", "u-team");
        cookbook.put("title", "Team breakfast ideas");
        cookbook.put("items", Arrays.asList("r-1"));
        backend.add("cookbooks", cookbook);
        FeedData.add(backend);
    }

    /**
     * After logging in by e-mail, the profile tab first shows the cook's name and a cookbook.
     * Switching to the Recipes tab then shows one of the cook's recipes.
     */
    @Test
    public void theProfileTabShowsTheCooksCookbooksAndRecipes() throws Exception {
        KitchenStoriesActivity main = AccountScreens.logIn("cook@example.com", "cook-password");
        assertTrue(AppScreens.shows(main, "Home Cook"));
        assertTrue(AppScreens.shows(main, "Weekend favourites"));
        AppScreens.screenshot(main, "profile-1-cookbooks");
        AppScreens.tapText(main, "Recipes");
        assertTrue(AppScreens.shows(main, "Oat cookies"));
        AppScreens.screenshot(main, "profile-2-recipes");
    }

    /**
     * The new recipe is added only after the list has loaded, so its title can only appear if the
     * refresh fetches the list again.
     */
    @Test
    public void pullingTheCooksRecipesDownShowsARecipeWrittenSince() throws Exception {
        KitchenStoriesActivity main = AccountScreens.logIn("cook@example.com", "cook-password");
        AppScreens.tapText(main, "Recipes");
        assertTrue(AppScreens.shows(main, "Oat cookies"));
        // The copy of r-4 gets a new HashMap, so the map already stored is left unchanged. The id,
        // content_id, slug and title are then all replaced so the copy is a separate recipe. get()
        // throws if the data holds no r-4.
        Map<String, Object> recipe = new HashMap<>(backend.recipes().stream().filter(r -> "r-4".equals(r.get("id"))).findFirst().get());
        recipe.put("id", "r-4-lemon");
        recipe.put("content_id", "c-r-4-lemon");
        recipe.put("slug", "cook-lemon-bars");
        recipe.put("title", "Lemon bars");
        backend.add("recipes", recipe);
        // the pull down on the recipes list runs the list's refresh listener
        android.view.View list = AppScreens.findText(main.getWindow().getDecorView(), "Oat cookies");
        while (!(list instanceof SwipeRefreshLayout)) list = (android.view.View) list.getParent();
        // The loop above climbs from the text's view to the enclosing SwipeRefreshLayout. Its
        // private listener is then read by reflection and called directly, which runs the same
        // code a drag gesture would, without simulating touches. This depends on the library
        // keeping the field name mListener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
        assertTrue(AppScreens.shows(main, "Lemon bars"));
        AppScreens.screenshot(main, "profile-3-recipes-refreshed");
    }

    @Test
    public void anAuthorOnARecipeOpensTheirProfileAndCookbook() throws Exception {
        KitchenStoriesActivity recipe = RecipeDetailTest.openRecipe();
        // the author strip on the tile of the author's other recipes (below the recipe's author row)
        RecyclerView list = FeedData.list(recipe.getWindow().getDecorView());
        android.view.View tile = null;
        // A RecyclerView only has child views for positions it has laid out. So this scrolls one
        // position at a time and lays out each time until a FeedItemTileView is attached, or the
        // adapter runs out of items and tile stays null.
        for (int position = 0; tile == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppScreens.layOut(recipe);
            tile = AccountScreens.find(list, FeedItemTileView.class);
        }
        assertTrue(FeedData.findStarting(tile, "Kitchen Team") != null);
        // getLocationInWindow fills {x, y}. Scrolling by y minus 400 puts the tile's top 400 px
        // below the window's top for the screenshot. For example, a tile at y = 1100 scrolls by
        // 700.
        int[] at = new int[2];
        tile.getLocationInWindow(at);
        list.scrollBy(0, at[1] - 400);
        AppScreens.layOut(recipe);
        AppScreens.screenshot(recipe, "public-3-recipe-author");
        // The tile must have been laid out with a real width before it is clicked.
        assertTrue(tile.getWidth() > 0);
        tile.findViewById(com.solrilia.kitchenstories.feature.common.R.id.N0).performClick();
        // The click has to start an activity. The assertion message prints that activity, so a
        // failure shows what opened instead of the public profile.
        Activity profile = AppScreens.followStarted();
        assertTrue(String.valueOf(profile), profile instanceof PublicUserProfileActivity);
        assertTrue(AppScreens.shows(profile, "Team breakfast ideas"));
        AppScreens.screenshot(profile, "public-3-from-recipe");
        // Tapping the cookbook's title starts one more activity, which must list the cookbook's
        // recipe.
        AppScreens.tapText(profile, "Team breakfast ideas");
        Activity cookbook = AppScreens.followStarted();
        assertTrue(AppScreens.shows(cookbook, "Fluffy pancakes"));
        AppScreens.screenshot(cookbook, "public-4-cookbook");
    }

    /** From the start, the user's link (/en/users/SLUG) opens their public profile. */
    private static Activity openByLink(String slug) throws Exception {
        // The app is first brought to its main screen, and only then is the link delivered.
        AppScreens.startToMain();
        Application app = RuntimeEnvironment.getApplication();
        // ACTION_VIEW plus CATEGORY_BROWSABLE makes the intent match the way a browser link would.
        // resolveActivity then names the manifest activity that accepts it. The lookup throws a
        // NullPointerException if no activity matches the path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.recipehub.example/en/users/" + slug))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // Several activities may start in turn. This follows them until a
        // PublicUserProfileActivity appears, or until nothing more was started and profile is
        // null.
        Activity profile = AppScreens.followStarted();
        while (profile != null && !(profile instanceof PublicUserProfileActivity)) profile = AppScreens.followStarted();
        AppScreens.layOut(profile);
        return profile;
    }

    @Test
    public void aUserLinkOpensThatUsersRecipesAndCookbooks() throws Exception {
        Activity profile = openByLink("kitchen-team");
        assertTrue(AppScreens.shows(profile, "Kitchen Team"));
        // the toolbar is titled with the user's name
        Toolbar toolbar = ((PublicUserProfileActivity) profile).getToolbarView();
        // The title may be set only after the profile has loaded, so await polls for it. The
        // message shows the title actually found.
        assertTrue(String.valueOf(toolbar.getTitle()), AppScreens.await(() -> "Kitchen Team".equals(String.valueOf(toolbar.getTitle()))));
        // an editor's profile opens on the cookbooks tab
        assertTrue(AppScreens.shows(profile, "Team breakfast ideas"));
        AppScreens.screenshot(profile, "public-1-cookbooks");
        // Page 0 is jumped to without animation (false), because the profile opened on the
        // cookbooks page.
        AccountScreens.find(profile.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(0, false);
        assertTrue(AppScreens.shows(profile, "Fluffy pancakes"));
        AppScreens.screenshot(profile, "public-2-recipes");
    }
}
