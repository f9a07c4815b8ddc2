package com.solrilia.kitchenstories.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.event.UserProfileRequestedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest profile, opened by intent for another user (the test kitchen): its header shows the name the
 * intent carries, then the user's quote and follow counts from the backend stand-in's Parse server; a
 * logged-out visitor who asks for another profile from there is sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends WithBackend {
    @Test
    public void showsTheUsersHeaderFromTheParseServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("extra_data_user_id", "u-team") // startFromSocialPage's
                .putExtra("extra_data_user_nick", "Kitchen Team").putExtra("OPEN_FROM", "USER_LIST");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.profile_header_name);
        TextView quote = screen.findViewById(R.id.profile_header_quote);
        assertEquals("Kitchen Team", name.getText().toString());
        for (int i = 0; i < 200 && quote.getText().length() == 0; i++) { // the stand-in answers
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("\"Recipes from the test kitchen.\"", quote.getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.following_count)).getText().toString());
        assertEquals(screen.getString(R.string.profile_header_button_follow), ((Button) screen.findViewById(R.id.btn_edit_or_follow)).getText().toString());

        // visiting another user's profile from here asks a logged-out visitor to log in first
        de.greenrobot.event.EventBus.getDefault().post(new UserProfileRequestedEvent(ParseObject.createWithoutData(KSUser.class, "u-cook")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
