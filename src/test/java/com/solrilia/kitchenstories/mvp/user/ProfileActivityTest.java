package com.solrilia.kitchenstories.mvp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookDetailActivity;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookEditActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The older profile screen asks a cook who is not logged in to log in first; logged in with the login screen it opened,
 * the cook's profile lists the cook's cookbooks from the backend stand-in, and a cookbook opens its own screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ProfileActivityTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut(); // the e-mail login signs into Parse too
    }

    @Test
    public void aLoggedOutCookLogsInAndOpensACookbookOfTheProfile() throws Exception {
        backend.add("cookbooks", Map.of("id", "cb-soups", "owner", "u-cook", "title", "Winter soups", "items", new ArrayList<>(List.of("r-1"))));
        Robolectric.buildActivity(ProfileActivity.class).setup();

        logIn("cook@example.com", "cook-password");

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(AppScreens.shows(profile, "Winter soups"));
        // the app bar holds this screen's toolbar and tabs (on the bar's colour); the oldest profile's header and its
        // round button, which share the layout, stay hidden; this screen's own add-cookbook button shows
        assertTrue(AppScreens.shows(profile, profile.getString(R.string.profile_header_tab_likes)));
        assertFalse(profile.findViewById(R.id.profile_header_block).isShown());
        assertFalse(profile.findViewById(R.id.profile_add).isShown());
        assertTrue(profile.findViewById(R.id.add_cookbook).isShown());
        AppScreens.screenshot(profile, "mvp-profile-cookbooks");

        AppScreens.tapText(profile, "Winter soups");
        Activity cookbook = AppScreens.followStarted();
        assertEquals(CookbookDetailActivity.class, cookbook.getClass());
        assertEquals("Winter soups", cookbook.getTitle().toString());
        AppScreens.screenshot(cookbook, "mvp-profile-cookbook-detail");
    }

    @Test
    public void theAddCookbookButtonOpensTheCookbookEditorToCreateOne() throws Exception {
        Robolectric.buildActivity(ProfileActivity.class).setup();
        logIn("cook@example.com", "cook-password");

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.add_cookbook).performClick();
        Activity editor = AppScreens.followStarted();
        assertEquals(CookbookEditActivity.class, editor.getClass());
        assertTrue(AppScreens.shows(editor, editor.getString(R.string.edit_cookbook_tablet_top_c)));
        AppScreens.screenshot(editor, "mvp-profile-create-cookbook");
    }

    /** A screen asked a cook who is not logged in to log in: "log in" of an existing account, with e-mail and password. */
    public static void logIn(String email, String password) {
        Activity login = AppScreens.followStarted();
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.fragment_auth_sign_up_root_log_in_button).performClick();
        AppScreens.idle();
        ((EditText) login.findViewById(R.id.fragment_auth_field_email)).setText(email);
        ((EditText) login.findViewById(R.id.fragment_auth_field_password)).setText(password);
        login.findViewById(R.id.fragment_auth_sign_up_confirm).performClick();
        assertTrue(AppScreens.await(login::isFinishing));
    }
}
