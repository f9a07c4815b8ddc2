/*
 * Runs the whole app against the shared test backend to check three screens it opens by itself,
 * each reached through the conditions this test sets up: the in-app survey, the feedback request
 * and the friends referral. Each test first writes the preference values that count earlier visits
 * or move the first start back, then starts the app. It then advances the main looper's virtual
 * clock so delayed work runs. It follows the started activity or dialog, screenshots it and taps
 * its button. Finally it checks the outgoing intent that the button produces.
 */
package com.solrilia.kitchenstories.feature.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.common.dialog.FeedbackRequestDialogFragment;
import com.solrilia.kitchenstories.feature.common.ui.friendsreferral.FriendsReferralActivity;
import com.solrilia.kitchenstories.feature.common.ui.survey.InAppSurveyActivity;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens the app shows by itself to a returning user, each where its code offers it: the in-app survey (German
 * users in Berlin's time zone with a like, on their second day, three minutes after the main screen shows), the
 * feedback request (after a like), and the friends referral (on the third day, back on the feed from a card).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class EngagementScreensTest extends WithBackend {
    /**
     * 86,400,000 ms. It is declared long so that multiples such as 3 * DAY_MILLIS are computed in
     * long arithmetic before they are subtracted from epoch milliseconds.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Runs once for the class, so the feed data and the extra account are in the backend before
     * any test starts the app.
     */
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
        // A second account whose likes list already holds one recipe. Logging in as this user
        // gives the survey test a user with a like, without the test liking anything on screen.
        backend.add("users", FeedData.json("{\"id\": \"u-taster\", \"slug\": \"taster\", \"new_type\": \"community\", \"name\": \"Tina Taster\","
                + " \"email\": \"taster@example.com\", \"password\": \"taster-password\", \"newsletter_opt_in\": \"allowed\", \"occupation\": \"\","
                + " \"image\": {\"url\": \"@/images/cook.png\", \"id\": \"img-taster\", \"width\": 200, \"height\": 200},"
                + " \"description\": \"\", \"website\": \"\", \"likes\": [\"r-lt\"]}"));
    }

    /** As after a first visit on an earlier day: visits counted so far, the last one two days ago. */
    private static void visitedBefore(int days) {
        // Uses commit() rather than apply(), so both values are written synchronously before the
        // app is started and reads them. For example, visitedBefore(2) makes the next start count
        // as a later day, with the last referral session 172,800,000 ms in the past.
        RuntimeEnvironment.getApplication().getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE).edit()
                .putInt("days_visited", days).putLong("last_session_referral", System.currentTimeMillis() - 2 * DAY_MILLIS).commit();
    }

    /**
     * Waits for the next activity the application starts and returns its intent, failing the test
     * if none arrives while AppScreens.await polls.
     */
    private static Intent nextStarted() {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the found intent back.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees a
        // later start than the one before.
        assertTrue(AppScreens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * The German locale qualifier combined with the Berlin default time zone, both set before the
     * app starts, forms the condition under which this test expects the survey.
     */
    @Test
    @Config(qualifiers = "de-rDE-" + StartApp.QUALIFIERS)
    public void theInAppSurveyOpensAfterThreeMinutesForAGermanUserWithALikeAndLeadsToTheSurvey() throws Exception {
        // Saves the JVM-wide default zone, so the finally block can restore it. Without that,
        // later tests in the same JVM would run in Berlin time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // One earlier visit, so this start falls on the user's second day.
            visitedBefore(1);
            KitchenStoriesActivity main = AccountScreens.logIn("taster@example.com", "taster-password");
            // Moves the virtual clock three minutes ahead, so work posted with that delay on the
            // main looper runs now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            Activity survey = AppScreens.followStarted();
            assertTrue(survey instanceof InAppSurveyActivity);
            AppScreens.layOut(survey);
            AppScreens.screenshot(survey, "in-app-survey-1");

            // The survey's button is expected to do two things: open the survey address through a
            // VIEW-style intent, and finish the survey screen.
            AppScreens.tapText(survey, "Take the survey");
            Intent link = nextStarted();
            assertEquals("https://survey.example.com/in-app-survey", String.valueOf(link.getData()));
            assertTrue(survey.isFinishing());
            // seen once: the main screen shown again does not offer it a second time
            AppScreens.returnTo(main);
            // Waits a further three minutes on the returned main screen; only a second offer could
            // start an activity here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            // peekNextStartedActivity leaves the queue untouched, so the assertion only checks
            // that nothing was started during the wait.
            assertFalse(AppScreens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theFeedbackRequestFollowsALikeAndSendsFeedbackByMail() throws Exception {
        // Unlike the other two tests, this one stores no visit count. It starts the app first and
        // changes the stored first start afterwards.
        KitchenStoriesActivity main = AppScreens.startToMain();
        // three days after the first start (the request waits for two days)
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE);
        // Shifts the stored first start back by 259,200,000 ms, three days, so the two-day wait
        // before the request has passed. A missing value reads as 0 before the shift.
        preferences.edit().putLong("first_start", preferences.getLong("first_start", 0) - 3 * DAY_MILLIS).commit();
        AppScreens.logInByEmail(main, "cook@example.com", "cook-password");
        // The like is what triggers the feedback request dialog, which is looked up by its
        // fragment class name.
        FeedData.likeTheRecipe(main);

        DialogFragment request = AccountScreens.dialog(main, FeedbackRequestDialogFragment.class.getName());
        AccountScreens.screenshot(request, "feedback-1-question");
        // "Not really" switches the dialog to its second state, where the feedback button appears.
        AccountScreens.tapText(request, "Not really");
        AccountScreens.screenshot(request, "feedback-2-not-really");
        AccountScreens.tapText(request, "Send us feedback");
        // The button starts a chooser, and the mail intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = nextStarted();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mail);
        assertEquals("mailto:feedback@example.com", String.valueOf(mail.getData()));
    }

    @Test
    public void theFriendsReferralShowsOnTheThirdDayBackOnTheFeedAndSharesTheApp() throws Exception {
        // Two earlier visits, so this start counts as the third day that the referral waits for.
        visitedBefore(2);
        KitchenStoriesActivity main = AppScreens.startToMain();
        // Opening a recipe card, scrolling to one of its steps and going back puts the user back
        // on the feed from a card, which is where the referral is shown.
        assertTrue(FeedData.scrollTo(main, FeedData.RECIPE));
        AppScreens.tapText(main, FeedData.RECIPE);
        assertTrue(FeedData.scrollTo(main, "Rub the butter into the flour."));
        main.onBackPressed();
        AppScreens.idle();
        // After the back press the referral is started on a one-second delay, so the clock is
        // advanced by that much before the started activity is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity referral = AppScreens.followStarted();
        assertTrue(referral instanceof FriendsReferralActivity);
        AppScreens.layOut(referral);
        AppScreens.screenshot(referral, "friends-referral-1");

        AppScreens.tapText(referral, "Invite friends");
        Intent chooser = nextStarted();
        // As with the mail test, the share intent is wrapped in a chooser, and its text is the
        // app's invitation line.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share);
        assertEquals("I cook with this recipe app: try it too!", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
