package com.solrilia.kitchenstories.mvp.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solrilia.kitchenstories.ui.signup.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The older profile screen asks a cook who is not logged in to log in first. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Test
    public void aLoggedOutCookIsSentToTheLogin() {
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
