/*
 * Drives another cook's profile against a test server. One Parse account creates a cookbook, and a
 * second account signs in to view that first account's profile. A tap on the cookbook row is then
 * checked twice: first with no app sign-in, then after one.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.mvp.MvpScreens;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.social.OtherProfileFragment;
import com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeListFragment;
import com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeListFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Another cook's profile (FragmentDispatcher.displayOtherProfileDetails) shows that cook's cookbooks; a cookbook opens
 * its recipes only for a user signed in to the app (otherwise the profile stays).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileContentFragmentTest {

    @Test
    public void showsTheCooksCookbooksThatOpenTheirRecipes() throws Exception {
        SocialTestGraph app = new SocialTestGraph();
        // Points the app's service clients at the test graph's server so the calls below reach it;
        // the finally block shuts that server down again.
        KitchenStoriesApp.setBaseUrls(app.server.ultronBaseUrl(), app.server.authServiceUrl(), app.server.homeConnectBaseUrl());
        try {
            // The cookbook is created while the team account is the current Parse user, so it
            // belongs to that account; logging in as the cook afterwards makes the viewer someone
            // other than the profile owner.
            KSUser team = (KSUser) ParseUser.logIn("team@example.com", "team-password");
            SocialRecipeListFragmentTest.cookbook("Team lunch", "Green curry");
            ParseUser.logIn("cook@example.com", "cook-password");

            ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
            new FragmentDispatcher(screen.getSupportFragmentManager()).displayOtherProfileDetails(team);
            View root = screen.getWindow().getDecorView();
            // Loading happens off the main thread, so the test waits until the cookbook title is
            // on screen before it looks up the list.
            SocialTestGraph.await(() -> MvpScreens.shows(root, "Team lunch"));
            RecyclerView cookbooks = screen.findViewById(R.id.fragment_other_profile_content_list);

            cookbooks.getChildAt(0).performClick(); // not signed in to the app
            // Idling the main looper lets any fragment transaction posted by the click run, so an
            // unchanged tag shows no navigation happened rather than that it was still pending.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(OtherProfileFragment.TAG, screen.getSupportFragmentManager().findFragmentById(R.id.container).getTag());

            // Only the app sign-in changes between the two clicks on the same row view.
            app.logIn();
            cookbooks.getChildAt(0).performClick();
            SocialTestGraph.await(() -> MvpScreens.shows(root, "Green curry"));
            assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SocialRecipeListFragment);
        } finally {
            // Logging out of Parse keeps the cook's session from carrying into later tests.
            ParseUser.logOut();
            app.server.shutdown();
        }
    }
}
