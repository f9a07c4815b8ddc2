/*
 * Checks the first launch from the launcher: StartApp.followFromLauncher returns the screens
 * started in order, and the test expects the splash to be finishing, what's new to come next and
 * the main screen to show its bottom navigation. WithBackend gives the app its backend for the
 * whole class.
 */
package com.solrilia.kitchenstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.solrilia.kitchenstories.ui.WhatsNewActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start as the README runs it: on a first start the splash leads to what's new, then to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.QUALIFIERS)
public class StartTest extends WithBackend {
    @Test
    public void firstStartLeadsFromTheSplashThroughWhatsNewToTheMainScreen() throws Exception {
        // The assertions below read this list by position, so it must hold at least three screens,
        // with the splash first.
        List<Activity> screens = StartApp.followFromLauncher();

        assertEquals(SplashActivity.class, screens.get(0).getClass());
        assertTrue(screens.get(0).isFinishing());
        assertEquals(WhatsNewActivity.class, screens.get(1).getClass());
        Activity main = screens.get(2);
        assertEquals(KitchenStoriesActivity.class, main.getClass());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
