package com.solrilia.kitchenstories.ui.social.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.mvp.MvpScreens;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditTitleActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A cookbook's recipe list, opened through the screen's FragmentDispatcher (displayRecipesWithinCookbook, as a
 * cookbook tile of the oldest profile opens it): the cookbook's recipes from Parse (on the backend stand-in), not
 * another cookbook's, under the cookbook's title; its owner gets the edit and add-recipe menu once the cookbook is
 * loaded. A user's recipe list (the recipe number of the user's profile) shows the recipes that user created, each
 * under its cookbook. A cookbook whose recipes the server refuses is reported as failed on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialRecipeListFragmentTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void showsTheRecipesOfTheCookbook() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        KSCookbook baking = cookbook("Sunday baking", "Plum cake", "Rye bread");
        cookbook("Soups", "Pumpkin soup");

        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        new FragmentDispatcher(screen.getSupportFragmentManager()).displayRecipesWithinCookbook(baking.getObjectId(), "Sunday baking");
        View root = screen.getWindow().getDecorView();
        SocialTestGraph.await(() -> MvpScreens.shows(root, "Plum cake") && MvpScreens.shows(root, "Rye bread"));

        assertFalse(MvpScreens.shows(root, "Pumpkin soup"));
        assertEquals("Sunday baking", String.valueOf(screen.getTitle()));
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar_layout);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_edit_cookbook));
        // its add item starts a new recipe in the recipe editor
        toolbar.getMenu().performIdentifierAction(R.id.action_add_social_recipe, 0);
        assertEquals(RecipeEditTitleActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheRecipesTheUserCreated() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        cookbook("Weekdays", "Lentil stew");
        KSUser team = (KSUser) ParseUser.logIn("team@example.com", "team-password");
        cookbook("Team lunch", "Green curry");

        // the recipe number of the user's profile opens the list
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        new FragmentDispatcher(screen.getSupportFragmentManager()).displayOtherProfileDetails(team);
        View root = screen.getWindow().getDecorView();
        // the header's name is set with the profile's user (the content below may show the name earlier)
        SocialTestGraph.await(() -> {
            TextView name = screen.findViewById(R.id.profile_header_name);
            return name != null && "Kitchen Team".contentEquals(name.getText());
        });
        screen.findViewById(R.id.social_profile_recipes).performClick();
        SocialTestGraph.await(() -> MvpScreens.shows(root, "Green curry"));

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SocialUserRecipeListFragment);
        assertTrue(MvpScreens.shows(root, "Team lunch"));
        assertFalse(MvpScreens.shows(root, "Lentil stew"));
    }

    @Test
    public void aRecipeCardShowsItsHeartAndItsDetailNamesTheCookOnce() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        KSCookbook dinners = cookbook("Quick dinners", "Tomato pasta");

        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        new FragmentDispatcher(screen.getSupportFragmentManager()).displayRecipesWithinCookbook(dinners.getObjectId(), "Quick dinners");
        View root = screen.getWindow().getDecorView();
        SocialTestGraph.await(() -> MvpScreens.shows(root, "Tomato pasta"));

        View heart = root.findViewById(R.id.cookbook_item_favorite_status);
        assertEquals(View.VISIBLE, heart.getVisibility());
        ((View) heart.getParent().getParent()).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        RecyclerView detail = screen.getSupportFragmentManager().findFragmentByTag(SocialRecipeDetailFragment.TAG).getView().findViewById(R.id.container);
        // creator, servings, time, difficulty and the closing badge: the recipe has no ingredients or steps
        assertEquals(5, detail.getAdapter().getItemCount());
    }

    @Test
    public void aCookbookWhoseRecipesTheServerRefusesReportsTheFailure() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        KSCookbook baking = cookbook("Sunday baking", "Plum cake");
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        CookbookFailures failures = new CookbookFailures();
        EventBus.getDefault().register(failures);
        // the Parse server refuses every request from here on
        MockWebServer refusing = new MockWebServer();
        refusing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(403).setBody("{\"code\":119,\"error\":\"Permission denied\"}");
            }
        });
        refusing.start();
        KitchenStoriesApp.setBaseUrls(refusing.url("/v2/").toString(), backend.authServiceUrl(), backend.homeConnectBaseUrl());
        try {
            new FragmentDispatcher(screen.getSupportFragmentManager()).displayRecipesWithinCookbook(baking.getObjectId(), "Sunday baking");
            SocialTestGraph.await(() -> failures.events.stream().anyMatch(event -> event.isForCookbook(baking.getObjectId())));
        } finally {
            KitchenStoriesApp.setBaseUrls(backend.ultronBaseUrl(), backend.authServiceUrl(), backend.homeConnectBaseUrl());
            EventBus.getDefault().unregister(failures);
            refusing.shutdown();
        }
    }

    /** The cookbooks whose recipes failed to load, as the bus reports them. */
    public static class CookbookFailures {
        final List<CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onFailure(CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent event) {
            events.add(event);
        }
    }

    /** A cookbook of the signed-in cook with its recipes, saved as the oldest editors save them. */
    public static KSCookbook cookbook(String title, String... recipes) throws Exception {
        KSCookbook cookbook = new KSCookbook();
        cookbook.setTitle(title);
        cookbook.setOwner((KSUser) ParseUser.getCurrentUser());
        cookbook.save();
        for (String recipeTitle : recipes) {
            KSRecipe recipe = new KSRecipe();
            recipe.put("title", recipeTitle);
            recipe.setCookbook(cookbook);
            recipe.setOwner((KSUser) ParseUser.getCurrentUser());
            recipe.save();
        }
        return cookbook;
    }
}
