/*
 * Logs a cook into Parse, hosts ProfileFragment in ShoppingListsActivity's container, and waits
 * for the counts loaded from the backend before reading the header texts. Tapping the follower
 * count is expected to replace the container's fragment with UserListFragment. Popping the back
 * stack returns to the profile, which FragmentDispatcher then points at another user by id. When
 * signed out, the same taps must leave the profile in the container, and the text helper always
 * reads from whichever fragment holds the container at that moment.
 */
package com.solrilia.kitchenstories.ui.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.social.user.UserListFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest profile in the FragmentDispatcher's host: the cook signed in to Parse sees the cook's name and numbers from
 * the backend stand-in over the profile's content, and the follower number opens the cook's followers; the route to
 * another user's profile shows that user's.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        // Clears the Parse session so that the signed-in user does not carry into later test
        // classes in the same JVM.
        ParseUser.logOut();
    }

    @Test
    public void showsTheSignedInCookThenAnotherUsersProfile() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.container, new ProfileFragment(), ProfileFragment.TAG).commitNow();
        // The counts arrive asynchronously; the remaining assertions assume the name and the other
        // numbers are set once the follower count is.
        SocialTestGraph.await(() -> text(screen, R.id.follower_count).length() > 0);
        assertEquals("Home Cook", text(screen, R.id.profile_header_name));
        assertEquals("1 followers", text(screen, R.id.follower_count));
        assertEquals("0 following", text(screen, R.id.following_count));
        assertEquals("1 recipes", text(screen, R.id.social_profile_recipes));
        assertEquals("0 favourites", text(screen, R.id.social_profile_favorites));
        // Signing in to Parse alone does not make the app treat the cook as logged in, so the
        // first child fragment carries the logged-out tag.
        assertEquals(ProfileContentFragment.TAG_FOR_LOGGED_OUT_STATE, // signed in to Parse only, not to the app
                screen.getSupportFragmentManager().findFragmentByTag(ProfileFragment.TAG).getChildFragmentManager().getFragments().get(0).getTag());

        screen.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.follower_count).performClick();
        // Runs the transaction that the tap queued, so the container's tag is checked after the
        // replacement.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals(UserListFragment.TAG, screen.getSupportFragmentManager().findFragmentById(R.id.container).getTag());
        // Returning to the profile here relies on the replacement having been added to the back
        // stack.
        screen.getSupportFragmentManager().popBackStackImmediate();

        // createWithoutData carries only the object id; the awaits below expect the profile to
        // load the user's name and counts.
        new FragmentDispatcher(screen.getSupportFragmentManager()).displayOtherProfileDetails(ParseObject.createWithoutData(KSUser.class, "u-team"));
        SocialTestGraph.await(() -> "Kitchen Team".equals(text(screen, R.id.profile_header_name)));
        SocialTestGraph.await(() -> "1 following".equals(text(screen, R.id.following_count)));
        assertEquals("0 followers", text(screen, R.id.follower_count));
    }

    @Test
    public void signedOutTheNumbersOpenNothing() {
        // Logs out first, because the other test may have run earlier and left a Parse user signed
        // in.
        ParseUser.logOut();
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.container, new ProfileFragment(), ProfileFragment.TAG).commitNow();
        View profile = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        profile.findViewById(R.id.follower_count).performClick();
        profile.findViewById(R.id.following_count).performClick();
        profile.findViewById(R.id.social_profile_recipes).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals(ProfileFragment.TAG, screen.getSupportFragmentManager().findFragmentById(R.id.container).getTag());
    }

    private static String text(ShoppingListsActivity screen, int id) {
        return ((TextView) screen.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(id)).getText().toString();
    }
}
