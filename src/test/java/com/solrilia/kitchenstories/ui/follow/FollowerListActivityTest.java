package com.solrilia.kitchenstories.ui.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The oldest follower list, opened by intent for the cook: it lists the users who follow the cook, as the
 * backend stand-in's Parse server holds them; without a user it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowerListActivityTest extends WithBackend {
    @Test
    public void listsTheCooksFollowersAndClosesWithoutAUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FollowerListActivity.class).putExtra("EXTRA_USER_ID", "u-cook").putExtra("EXTRA_FOLLOWER_TYPE", 1); // showFollower's
        FollowerListActivity screen = Robolectric.buildActivity(FollowerListActivity.class, intent).setup().get();
        FollowerListAdapter adapter = (FollowerListAdapter) ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        for (int i = 0; i < 200 && adapter.getItemCount() > 0 && adapter.getItemViewType(0) != 0; i++) { // the stand-in answers
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            adapter = (FollowerListAdapter) ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        }
        assertEquals("Kitchen Team", adapter.getUserAtPosition(0).getNickname());
        assertEquals(screen.getString(R.string.profile_header_follower), String.valueOf(screen.getSupportActionBar().getTitle()));

        FollowerListActivity empty = Robolectric.buildActivity(FollowerListActivity.class,
                new Intent(app, FollowerListActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void theDrawerIsInItsPlaceAgainAfterTheScreenTurns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerListActivity.class).putExtra("EXTRA_USER_ID", "u-cook").putExtra("EXTRA_FOLLOWER_TYPE", 1);
        ActivityController<FollowerListActivity> controller = Robolectric.buildActivity(FollowerListActivity.class, intent).setup();
        controller.recreate();
        // the drawer restored by its tag sits in the drawer layout again, not detached
        assertNotNull(controller.get().mNavigationDrawerFragment.getView().getParent());
    }
}
