/*
 * Extends WithBackend, whose backend receives 24 fan users and one popular cook before any test
 * runs. The first test opens the list for a cook, and then opens it with no user. The second
 * recreates the screen and checks that the drawer's view is attached. The third scrolls to the end
 * of the popular cook's list and records the adapter's change notices to check how the second page
 * is merged in.
 */
package com.solrilia.kitchenstories.ui.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The oldest follower list, opened by intent for the cook: it lists the users who follow the cook, as the
 * backend stand-in's Parse server holds them; without a user it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowerListActivityTest extends WithBackend {
    /** A cook with 24 followers: a first page of 20 and a last one of 4. */
    @BeforeClass
    public static void addFollowers() {
        // Each fan lists u-popular under following, which makes it one of that cook's followers;
        // 24 fans give one full page of 20 and a short page of 4.
        for (int i = 1; i <= 24; i++) {
            backend.add("users", FeedData.json("{\"id\": \"u-fan" + i + "\", \"slug\": \"fan-" + i + "\", \"new_type\": \"community\", \"name\": \"Fan " + i + "\","
                    + " \"email\": \"fan" + i + "@example.com\", \"password\": \"fan-password\", \"image\": {\"url\": \"@/images/cook.png\", \"id\": \"img-fan\","
                    + " \"width\": 200, \"height\": 200}, \"occupation\": \"\", \"description\": \"\", \"website\": \"\", \"likes\": [], \"following\": [\"u-popular\"]}"));
        }
        // The popular cook is added after the fans and follows nobody.
        backend.add("users", FeedData.json("{\"id\": \"u-popular\", \"slug\": \"popular\", \"new_type\": \"community\", \"name\": \"Popular Cook\","
                + " \"email\": \"popular@example.com\", \"password\": \"popular-password\", \"image\": {\"url\": \"@/images/cook.png\", \"id\": \"img-popular\","
                + " \"width\": 200, \"height\": 200}, \"occupation\": \"\", \"description\": \"\", \"website\": \"\", \"likes\": []}"));
    }

    @Test
    public void listsTheCooksFollowersAndClosesWithoutAUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user id and follower type use raw string keys, which must match what the activity
        // reads.
        Intent intent = new Intent(app, FollowerListActivity.class).putExtra("EXTRA_USER_ID", "u-cook").putExtra("EXTRA_FOLLOWER_TYPE", 1); // showFollower's
        FollowerListActivity screen = Robolectric.buildActivity(FollowerListActivity.class, intent).setup().get();
        FollowerListAdapter adapter = (FollowerListAdapter) ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        // Polls up to 200 times at 25 ms, about five seconds, and stops once the list is empty or
        // its first row has view type 0; the adapter is fetched again each round in case the
        // activity replaces it.
        for (int i = 0; i < 200 && adapter.getItemCount() > 0 && adapter.getItemViewType(0) != 0; i++) { // the stand-in answers
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            adapter = (FollowerListAdapter) ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        }
        // Kitchen Team is not among the users this class adds, so it comes from the backend's own
        // data for u-cook.
        assertEquals("Kitchen Team", adapter.getUserAtPosition(0).getNickname());
        assertEquals(screen.getString(R.string.profile_header_follower), String.valueOf(screen.getSupportActionBar().getTitle()));

        // An intent with no extras at all, so there is no user id.
        FollowerListActivity empty = Robolectric.buildActivity(FollowerListActivity.class,
                new Intent(app, FollowerListActivity.class)).setup().get();
        // isFinishing is already true right after setup, so the activity called finish while it
        // was being created.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void theDrawerIsInItsPlaceAgainAfterTheScreenTurns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerListActivity.class).putExtra("EXTRA_USER_ID", "u-cook").putExtra("EXTRA_FOLLOWER_TYPE", 1);
        ActivityController<FollowerListActivity> controller = Robolectric.buildActivity(FollowerListActivity.class, intent).setup();
        // recreate destroys the activity and rebuilds it from its saved state, so the drawer
        // fragment comes back through the fragment manager rather than from a fresh inflation.
        controller.recreate();
        // the drawer restored by its tag sits in the drawer layout again, not detached
        assertNotNull(controller.get().mNavigationDrawerFragment.getView().getParent());
    }

    @Test
    @Config(qualifiers = StartApp.QUALIFIERS)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNextPageComesInBelowTheFirstWhenTheListIsScrolledToItsEnd() throws Exception {
        // Runs with the StartApp qualifiers and native graphics so that the final screenshot
        // renders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerListActivity.class).putExtra("EXTRA_USER_ID", "u-popular").putExtra("EXTRA_FOLLOWER_TYPE", 1);
        FollowerListActivity screen = Robolectric.buildActivity(FollowerListActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        // 21 items are the 20 followers of the first page plus one loading row at index 20.
        assertTrue(AppScreens.await(() -> list.getAdapter().getItemCount() == 21)); // the first page and its loading row
        List<String> told = new ArrayList<>();
        // Registered only after the first page is in, so it records just the changes that the
        // second page causes.
        list.getAdapter().registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told.add("removed " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        // Scrolling to index 20, the loading row, is what makes the list ask for the next page.
        list.smoothScrollToPosition(20);
        // The count settles at 24: the loading row at index 20 is removed (21 to 20), then four
        // rows are inserted at 20 (20 to 24), which puts Fan 21 to Fan 24 at indices 20 to 23.
        assertTrue(AppScreens.await(() -> list.getAdapter().getItemCount() == 24));
        // the list is told of the last page's rows where they came in, and of the loading row gone
        assertEquals(Arrays.asList("removed 20+1", "inserted 20+4"), told);
        // The last row holds Fan 24, the last fan added.
        assertEquals("Fan 24", ((FollowerListAdapter) list.getAdapter()).getUserAtPosition(23).getNickname());
        AppScreens.layOut(screen);
        // The layout pass before the capture puts the newly inserted rows on screen.
        AppScreens.screenshot(screen, "oldest-follower-list-last-page");
    }
}
