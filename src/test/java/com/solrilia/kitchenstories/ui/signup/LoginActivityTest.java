package com.solrilia.kitchenstories.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.parse.ParseUser;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.base.event.MessageEvent;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older login screen, opened by intent in its email login mode: it refuses a malformed address, logs a
 * backend stand-in account in (its ultron token and its Parse user) and leaves its success message for the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut(); // the signed-in cook is kept for the next tests otherwise
    }

    @Test
    public void aGoogleLoginStartsOnceAndKeepsOneProgressDialogWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("signUpMode", 7); // Google was chosen
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivityForResult()); // Google's sign-in screen

        controller.recreate(); // the screen is rotated while Google's sign-in is up
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        int dialogs = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressDialog) dialogs++;
        }
        assertEquals(1, dialogs);
    }

    @Test
    public void theEmailLoginMarksAMalformedAddressAndClosesWithTheAccountsPassword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("signUpMode", 3); // the login form of an existing user
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText email = screen.findViewById(R.id.fragment_auth_field_email);
        EditText password = screen.findViewById(R.id.fragment_auth_field_password);
        View confirm = screen.findViewById(R.id.fragment_auth_sign_up_confirm);
        assertEquals(screen.getString(R.string.social_auth_log_in), String.valueOf(screen.getTitle()));
        assertEquals(View.GONE, screen.findViewById(R.id.fragment_auth_sign_up_email_field_nickname).getVisibility());

        email.setText("cook.example.com");
        confirm.performClick();
        assertEquals(screen.getString(R.string.email_not_conform), String.valueOf(email.getError()));

        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
        email.setText("cook@example.com");
        password.setText("cook-password");
        confirm.performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(R.string.log_in_successful_message, screen.mEventBus.getStickyEvent(MessageEvent.class).msgId);
        assertTrue(screen.mKitchenPreferences.isLoggedIn()); // the account's token is kept
        SocialTestGraph.await(() -> ParseUser.getCurrentUser() != null); // the account signs into Parse too, for the oldest screens
        assertEquals("Home Cook", ((KSUser) ParseUser.getCurrentUser()).getNickname());
    }
}
