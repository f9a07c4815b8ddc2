/*
 * Walks through the settings screens from the profile tab of a logged-in user, and look saves a
 * screenshot of each. settings logs in and opens the settings list. The tests then open detail
 * screens by row, follow the started activity, change a choice, finish the screen and reopen it to
 * check that the choice was kept. checked finds the toggle that belongs to a row's text. After a
 * theme change or a debug change, AccountScreens.startAgain starts the app anew, and the profile
 * tab is opened again on the new main screen.
 */
package com.solrilia.kitchenstories.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings from the profile tab: each detail screen, choices kept on reopening, about us, legal information with data privacy and licences, and debug mode unlocked on the about screen with its items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsScreenTest extends WithBackend {
    /**
     * Lays out before the screenshot, so the capture reflects the latest changes.
     */
    static void look(Activity screen, String name) {
        AppScreens.layOut(screen);
        AppScreens.screenshot(screen, name);
    }

    /**
     * Logs in with a fixed account, then taps the profile view with R.id.a to open the settings
     * list, which is saved as the overview screenshot.
     */
    private static KitchenStoriesActivity settings() throws Exception {
        KitchenStoriesActivity main = AccountScreens.logIn("cook@example.com", "cook-password");
        main.findViewById(com.solrilia.kitchenstories.feature.profile.R.id.a).performClick();
        AppScreens.idle();
        look(main, "settings-1-overview");
        return main;
    }

    /** The checked state of the control in the row with this text. */
    private static boolean checked(Activity screen, String text) {
        AppScreens.layOut(screen);
        View row = AppScreens.findText(screen.getWindow().getDecorView(), text);
        // Walks up from the text until an ancestor contains a CompoundButton, then reads the first
        // one found below that ancestor.
        View parent = row;
        while (AccountScreens.find(parent, CompoundButton.class) == null) parent = (View) parent.getParent();
        return AccountScreens.find(parent, CompoundButton.class).isChecked();
    }

    @Test
    public void changedSettingsAreKeptAndAboutAndLegalOpen() throws Exception {
        KitchenStoriesActivity main = settings();
        AccountScreens.tapRow(main, "Notifications");
        Activity notifications = AppScreens.followStarted();
        // The state before the tap is read first, so the test works whatever the stored default
        // is; the reopened screen must show it flipped.
        boolean before = checked(notifications, "Replies to my comments");
        AppScreens.tapText(notifications, "Replies to my comments");
        look(notifications, "settings-2-notifications");
        // Reopening builds new views, so the flipped state must come from the kept setting.
        notifications.finish();
        AccountScreens.tapRow(main, "Notifications");
        notifications = AppScreens.followStarted();
        look(notifications, "settings-2-notifications-again");
        assertEquals(!before, checked(notifications, "Replies to my comments"));
        notifications.finish();

        AccountScreens.tapRow(main, "Display");
        Activity display = AppScreens.followStarted();
        look(display, "settings-3-display");
        // the dark theme applies at once: the screens are made anew
        AppScreens.tapText(display, "Dark");
        // startAgain starts the app anew, and its result is taken as the main screen; the profile
        // tab and settings are then opened again on it.
        main = (KitchenStoriesActivity) AccountScreens.startAgain().get();
        AccountScreens.openProfileTab(main);
        main.findViewById(com.solrilia.kitchenstories.feature.profile.R.id.a).performClick();
        AppScreens.idle();
        AccountScreens.tapRow(main, "Display");
        display = AppScreens.followStarted();
        // a splash that the theme change made anew may have opened the main screen once more first
        while (display instanceof KitchenStoriesActivity) display = AppScreens.followStarted();
        look(display, "settings-3-display-again");
        // Dark is still checked on the newly built display screen.
        assertTrue(checked(display, "Dark"));
        display.finish();

        // the other detail screens: languages, units (the choice kept) and video playback
        AccountScreens.tapRow(main, "Language");
        Activity language = AppScreens.followStarted();
        assertTrue(AppScreens.shows(language, "Deutsch"));
        look(language, "settings-3-language");
        language.finish();
        AccountScreens.tapRow(main, "Measurements");
        Activity units = AppScreens.followStarted();
        AppScreens.tapText(units, "Imperial");
        look(units, "settings-3-measurements");
        units.finish();
        AccountScreens.tapRow(main, "Measurements");
        units = AppScreens.followStarted();
        // Imperial was chosen before the screen closed, and the reopened measurements screen must
        // still show it checked.
        assertTrue(checked(units, "Imperial"));
        units.finish();
        AccountScreens.tapRow(main, "Video autoplay");
        Activity video = AppScreens.followStarted();
        assertTrue(AppScreens.shows(video, "On Wi-Fi and mobile data"));
        look(video, "settings-3-video");
        video.finish();

        AccountScreens.tapRow(main, "About us");
        Activity about = AppScreens.followStarted();
        look(about, "settings-4-about");
        about.finish();
        AccountScreens.tapRow(main, "Legal information");
        Activity legal = AppScreens.followStarted();
        look(legal, "settings-5-legal");
        AppScreens.tapText(legal, "Licenses");
        // The licences screen is only captured, and the next tap still goes to the legal screen.
        look(AppScreens.followStarted(), "settings-6-licenses");
        // data privacy: tracking turned off stays off when the legal screen opens again
        AppScreens.tapText(legal, "Do not allow tracking");
        legal.finish();
        AccountScreens.tapRow(main, "Legal information");
        legal = AppScreens.followStarted();
        look(legal, "settings-5-legal-again");
        assertTrue(checked(legal, "Do not allow tracking"));
        // the privacy policy opens as a web page
        AppScreens.tapText(legal, "Privacy policy");
        // Tapping the privacy policy starts an activity whose data is the URI parsed from the
        // policy string resource.
        assertEquals(android.net.Uri.parse(legal.getString(R.string.legal_info_privacy_policy_url)),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void debugModeIsUnlockedOnTheAboutScreen() throws Exception {
        KitchenStoriesActivity main = settings();
        AccountScreens.tapRow(main, "About us");
        Activity about = AppScreens.followStarted();
        View picture = about.findViewById(R.id.l);
        View heading = about.findViewById(R.id.a);
        // Nine taps unlock debug mode: three on the picture, three on the heading, then three on
        // the picture. idle after each tap lets posted handling run before the next one.
        for (View tapped : new View[] {picture, picture, picture, heading, heading, heading, picture, picture, picture}) {
            tapped.performClick();
            AppScreens.idle();
        }
        look(about, "debug-1-unlocked");
        assertTrue(AppScreens.shows(about, "Debug mode unlocked"));
        about.finish();
        // After a new start, the profile tab offers a Debug entry.
        main = (KitchenStoriesActivity) AccountScreens.startAgain().get();
        AccountScreens.openProfileTab(main);
        look(main, "debug-2-profile");
        AppScreens.tapText(main, "Debug");
        Activity debug = AppScreens.followStarted();
        look(debug, "debug-3-screen");
        AppScreens.tapText(debug, "Content API");
        look(debug, "debug-5-content-api");
        AppScreens.tapText(debug, "Clear cache");
        assertTrue(AppScreens.shows(debug, "Clear cache done"));
        AppScreens.tapText(debug, "One-time screens");
        look(debug, "debug-6-one-time-screens");
        AppScreens.tapText(debug, "Whats new screen");
        assertTrue(AppScreens.shows(debug, "Whats new screen done"));
        AppScreens.tapText(debug, "Tooltips");
        look(debug, "debug-7-tooltips");
        AppScreens.tapText(debug, "Profile picture tooltip");
        assertTrue(AppScreens.shows(debug, "Profile picture tooltip done"));
        AppScreens.tapText(debug, "Home Connect");
        look(debug, "debug-8-home-connect");
        // Each toggle's label reads "not Active" before the tap and "Active" after it, which is
        // how the test checks the switch.
        AppScreens.tapText(debug, "Home connect simulator: not Active");
        assertTrue(AppScreens.shows(debug, "Home connect simulator: Active"));
        AppScreens.tapText(debug, "Others");
        look(debug, "debug-4-others");
        assertTrue(AppScreens.shows(debug, "Show tracking events: not Active"));
        AppScreens.tapText(debug, "Show tracking events: not Active");
        assertTrue(AppScreens.shows(debug, "Show tracking events: Active"));
        // disabled again: the profile offers no debug screen on the next start
        AppScreens.tapText(debug, "Disable");
        debug.finish();
        // the next start shows what's new again (its one-time item above), then the main screen
        Activity whatsNew = AccountScreens.startAgain().get();
        // Because the one-time item was reset, the first activity of the new start is the
        // what's-new screen, and its secondary button leads on to the main screen.
        assertTrue(whatsNew instanceof com.solrilia.kitchenstories.ui.WhatsNewActivity);
        whatsNew.findViewById(com.solrilia.kitchenstories.R.id.secondary_button).performClick();
        main = (KitchenStoriesActivity) AppScreens.followStarted();
        AccountScreens.openProfileTab(main);
        assertTrue(AppScreens.shows(main, "Settings"));
        look(main, "debug-9-disabled");
        // No Debug text on the profile tab confirms that Disable took effect.
        assertTrue(AppScreens.findText(main.getWindow().getDecorView(), "Debug") == null);
    }

    /** The "How to create recipes" row opens the shipped how-to article, which the service holds under its slug. */
    @Test
    public void howToCreateRecipesOpensItsArticle() throws Exception {
        KitchenStoriesActivity main = settings();
        // The how-to row opens its article inside the main screen, and scrollTo must reach a line
        // of its body text.
        AccountScreens.tapRow(main, "How to create recipes");
        assertTrue(AppScreens.shows(main, "Share your own recipes"));
        look(main, "settings-7-how-to-create-recipes");
        assertTrue(FeedData.scrollTo(main, "Add a title, a photo and your steps."));
        look(main, "settings-8-how-to-create-recipes-text");
    }
}
