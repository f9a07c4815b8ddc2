package com.solrilia.kitchenstories.ui.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.parse.ParseUser;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest cookbook editor opened without a cookbook creates one: an empty form; a cookbook without a title is not
 * saved; a titled one is saved for the signed-in cook (Parse, on the backend stand-in) and handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CookbookEditActivityTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut(); // the signed-in cook is kept for the next tests otherwise
    }

    @Test
    public void createsTheTitledCookbookAndAsksForAMissingTitle() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookbookEditActivity.class);
        CookbookEditActivity screen = Robolectric.buildActivity(CookbookEditActivity.class, intent).setup().get();

        EditText title = screen.findViewById(R.id.edit_cookbook_title);
        assertTrue(title.isShown());
        assertEquals("", title.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_cookbook_images_list).getVisibility());

        screen.submitCookbook();
        StandardDialog missingTitle = (StandardDialog) screen.getSupportFragmentManager().findFragmentByTag(StandardDialog.TAG);
        assertNotNull(missingTitle);
        missingTitle.dismissAllowingStateLoss();

        title.setText("Sunday baking");
        screen.submitCookbook();
        SocialTestGraph.await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Sunday baking", result.getStringExtra(CookbookEditActivity.ACTIVITY_RESULT_COOKBOOK_TITLE));
        assertNotNull(result.getStringExtra(CookbookEditActivity.ACTIVITY_RESULT_COOKBOOK_ID));

        // the saved cookbook's screen: its title over its (still empty) recipe grid
        CookbookDetailActivity.launchActivity(screen, result.getStringExtra(CookbookEditActivity.ACTIVITY_RESULT_COOKBOOK_ID), "Sunday baking", "TEST");
        CookbookDetailActivity cookbook = Robolectric.buildActivity(CookbookDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Sunday baking", String.valueOf(cookbook.getSupportActionBar().getTitle()));
        assertNotNull(cookbook.getSupportFragmentManager().findFragmentByTag(com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment.TAG));
    }
}
