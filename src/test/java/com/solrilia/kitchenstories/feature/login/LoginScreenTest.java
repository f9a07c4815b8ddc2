/*
 * Walks the account lifecycle against the backend. A sign-up from the onboarding is first refused
 * and then accepted. It is followed by the newsletter opt-in dialog and a log-out through the
 * settings list. Last comes a log-in from the profile tab, first with a wrong password. Screens
 * finish and new ones start along the way, so each new activity is taken from
 * AppScreens.followStarted instead of reusing an old reference.
 */
package com.solrilia.kitchenstories.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Sign up from the onboarding, the newsletter opt-in, log out in the settings, log in from the profile tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginScreenTest extends WithBackend {
    /**
     * Lays the screen out before the screenshot so the image shows the latest text and field
     * errors.
     */
    static void look(Activity screen, String name) {
        AppScreens.layOut(screen);
        AppScreens.screenshot(screen, name);
    }

    /**
     * Sets the form fields by id and skips the name field when name is null, so the same helper
     * serves the log-in form. It then clicks and idles so the submission has run before returning.
     */
    private static void fill(Activity login, String email, String name, String password) {
        ((TextView) login.findViewById(R.id.c)).setText(email);
        if (name != null) ((TextView) login.findViewById(R.id.t)).setText(name);
        ((TextView) login.findViewById(R.id.h)).setText(password);
        login.findViewById(R.id.j).performClick();
        AppScreens.idle();
    }

    @Test
    public void aNewCookSignsUpOptsInLogsOutAndLogsInAgain() throws Exception {
        // the newsletter opt-in is offered where the code offers it: on a phone set to Berlin's time zone
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        AppScreens.startToMain();
        // the next start shows the onboarding, whose last page signs up by e-mail
        ActivityController<? extends Activity> onboardingScreen = AccountScreens.startAgain();
        Activity onboarding = onboardingScreen.get();
        // Page index 3 is the onboarding's fourth page. It is selected without animation so its
        // sign-up button is on screen at once.
        AppScreens.tapText(onboarding, "I am new here");
        AccountScreens.find(onboarding.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3, false);
        look(onboarding, "login-1-onboarding");
        AppScreens.tapText(onboarding, "Sign up with email");
        Activity signUp = AppScreens.followStarted();

        // Three bad inputs are sent at once: text with no address shape, a name of two spaces and
        // a short password. Each field must then carry its own error.
        fill(signUp, "not-an-email", "  ", "short");
        look(signUp, "login-2-sign-up-refused");
        assertEquals("Please enter a valid email address", ((TextView) signUp.findViewById(R.id.c)).getError().toString());
        assertEquals("Please enter a name", ((TextView) signUp.findViewById(R.id.t)).getError().toString());
        assertEquals("The password is too short", ((TextView) signUp.findViewById(R.id.h)).getError().toString());

        // A valid form opens the opt-in dialog, which is looked up by its fragment tag.
        fill(signUp, "baker@example.com", "Busy Baker", "baker-password");
        androidx.fragment.app.DialogFragment optIn = AccountScreens.dialog((androidx.fragment.app.FragmentActivity) signUp, "NewsletterOptInDialog");
        AccountScreens.screenshot(optIn, "login-3-newsletter");
        AccountScreens.tapText(optIn, "Yes, please");
        // Accepting must reach the backend, whose user record ends with newsletter_opt_in set to
        // allowed and the typed name.
        assertTrue(AppScreens.await(() -> "allowed".equals(backend.user("baker@example.com").get("newsletter_opt_in"))));
        assertEquals("Busy Baker", backend.user("baker@example.com").get("name"));

        // A successful sign-up finishes the sign-up screen itself.
        assertTrue(signUp.isFinishing());
        // back on the onboarding, which closes to the main screen
        AccountScreens.back(onboardingScreen);
        KitchenStoriesActivity main = (KitchenStoriesActivity) AppScreens.followStarted();
        AccountScreens.openProfileTab(main);
        look(main, "login-4-profile");
        assertTrue(AppScreens.shows(main, "Busy Baker"));
        // After this click the screen holds the RecyclerView used as the settings. Scrolling to
        // its last adapter position brings Log out within reach of tapText.
        main.findViewById(com.solrilia.kitchenstories.feature.profile.R.id.a).performClick();
        AppScreens.idle();
        androidx.recyclerview.widget.RecyclerView settings = AccountScreens.find(main.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        settings.scrollToPosition(settings.getAdapter().getItemCount() - 1);
        look(main, "login-5-settings");
        AppScreens.tapText(main, "Log out");
        // Logging out starts a fresh main activity, so main is replaced with it.
        main = (KitchenStoriesActivity) AppScreens.followStarted();
        AccountScreens.openProfileTab(main);
        look(main, "login-6-logged-out");
        // Facebook answers (cancelled: no Facebook here) once its login screen returns, and the progress dialog closes
        AppScreens.tapText(main, "Continue with Facebook");
        // A lambda can capture only an effectively final local, and main is reassigned, so the
        // current screen is copied into shown.
        KitchenStoriesActivity shown = main;
        assertTrue(AppScreens.await(() -> AccountScreens.shownDialog(shown, "ProgressDialog") == null));
        AppScreens.tapText(main, "Log in");
        // The log-in form has no name field, so null is passed. The wrong password must leave its
        // error message on screen.
        fill(main, "baker@example.com", null, "wrong-password");
        look(main, "login-7-wrong-password");
        assertTrue(AppScreens.shows(main, "Wrong e-mail address or password"));
        fill(main, "baker@example.com", null, "baker-password");
        // logged in: the profile tab shows the cook
        AccountScreens.openProfileTab(main);
        assertTrue(AppScreens.shows(main, "Busy Baker"));
        look(main, "login-8-logged-in");
    }
}
