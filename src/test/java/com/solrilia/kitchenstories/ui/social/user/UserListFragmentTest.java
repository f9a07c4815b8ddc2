/*
 * Opens ProfileFragment in a ShoppingListsActivity for the signed-in cook and waits for the
 * follower count. It then clicks that count and checks the user list that replaces the profile in
 * the same container: one follower, and the activity title set to the follower string. shown()
 * reads whichever fragment currently occupies R.id.container, so the same helper serves before and
 * after the click. The class hook logs the Parse user out once the tests have run.
 */
package com.solrilia.kitchenstories.ui.social.user;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.ui.social.ProfileFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest profile's user list, opened from its host (the profile's follower number) in the dispatcher's host: the
 * cook's followers, as the backend stand-in's Parse server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListFragmentTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void theFollowerNumberListsTheCooksFollowers() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        // commitNow attaches the profile fragment and creates its view before returning, so
        // shown() can find it straight away.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.container, new ProfileFragment(), ProfileFragment.TAG).commitNow();
        // The follower count starts empty and is filled once the profile's data arrives, so a
        // non-empty text is the signal to go on.
        SocialTestGraph.await(() -> ((TextView) shown(screen).findViewById(R.id.follower_count)).length() > 0);

        shown(screen).findViewById(R.id.follower_count).performClick();
        // The click only queues a fragment transaction; executing it puts the list fragment into
        // the container that shown() reads.
        screen.getSupportFragmentManager().executePendingTransactions();
        SocialTestGraph.await(() -> shown(screen).findViewById(R.id.profile_grid_container_recyclerview) != null
                && ((RecyclerView) shown(screen).findViewById(R.id.profile_grid_container_recyclerview)).getAdapter() != null);
        RecyclerView list = shown(screen).findViewById(R.id.profile_grid_container_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Kitchen Team", ((TextView) list.getChildAt(0).findViewById(R.id.profile_user_item_nameAndAge)).getText().toString());
        assertEquals(screen.getString(R.string.social_follower), String.valueOf(screen.getTitle()));
    }

    /**
     * Returns the view of the fragment now in R.id.container; the container must hold a fragment,
     * or the call dereferences null.
     */
    private static View shown(ShoppingListsActivity screen) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getView();
    }
}
