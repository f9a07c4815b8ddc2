package com.solrilia.kitchenstories.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest profile editor of the ui.social generation, opened by intent for the stand-in's cook signed in to Parse: it
 * shows the cook's fields; a Facebook merge with nobody signed in to Facebook ends with the form as it was; an empty
 * nickname is refused; a changed nickname is saved on the backend stand-in and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut(); // the signed-in cook is kept for the next tests otherwise
    }

    @Test
    public void showsTheCooksFieldsAndSavesAChangedNicknameOnTheStandIn() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        assertEquals("Home Cook", screen.mNickname.getText().toString());
        assertEquals("cook@example.com", screen.mEmail.getText().toString());

        screen.mergeWithFacebook(); // no Facebook account to link: the merge is aborted
        SocialTestGraph.await(() -> screen.getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG) == null);
        assertEquals(View.VISIBLE, screen.mFacebookMergeButton.getVisibility());

        screen.mNickname.setText("");
        screen.submit();
        assertEquals(screen.getString(R.string.nickname_is_mandatory), String.valueOf(screen.mNickname.getError()));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG));

        screen.mNickname.setText("Sunday Cook");
        screen.submit();
        SocialTestGraph.await(screen::isFinishing);
        assertEquals("Sunday Cook", ParseQuery.getQuery(KSUser.class).get(ParseUser.getCurrentUser().getObjectId()).getNickname());
    }
}
