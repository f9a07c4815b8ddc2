package com.solrilia.kitchenstories.ui.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a tablet the oldest cookbook editor opens as a dialog through the screen's FragmentDispatcher
 * (showEditCookbookFragmentDialog): without a cookbook it creates one, saved for the signed-in cook (Parse, on the
 * backend stand-in), and closes; opened with that cookbook it shows it and saves its new title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp")
public class CookbookEditFragmentTest extends WithBackend {
    @AfterClass
    public static void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void createsTheTitledCookbookThenEditsIt() throws Exception {
        KSUser cook = (KSUser) ParseUser.logIn("cook@example.com", "cook-password");
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        // the dispatcher the screen's graph hands its fragments (BaseActivityModule.provideDispatcher)
        FragmentDispatcher dispatcher = new FragmentDispatcher(screen.getSupportFragmentManager());
        dispatcher.showEditCookbookFragmentDialog(null, null);
        CookbookEditFragment editor = shownEditor(screen);
        EditText title = editor.getView().findViewById(R.id.edit_cookbook_title);
        assertEquals("", title.getText().toString());
        assertEquals(View.GONE, editor.getView().findViewById(R.id.edit_cookbook_images_list).getVisibility());

        title.setText("Sunday baking");
        editor.submitCookbook();
        shadowOf(Looper.getMainLooper()).idle();
        List<KSCookbook> saved = ParseQuery.getQuery(KSCookbook.class).whereEqualTo("owner", cook).find();
        assertEquals(1, saved.size());
        assertEquals("Sunday baking", saved.get(0).getTitle());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(CookbookEditFragment.TAG));

        // an edit reads the cookbook from the cook's cookbooks as the profile loaded them (the graph's ProfileManager)
        ProfileManager profiles = editor.mProfileManager;
        profiles.loadCookbooksOfUser(cook);
        SocialTestGraph.await(() -> profiles.getCookbooksOfCurrentUser() != null);
        dispatcher.showEditCookbookFragmentDialog(saved.get(0), null);
        editor = shownEditor(screen);
        title = editor.getView().findViewById(R.id.edit_cookbook_title);
        assertEquals("Sunday baking", title.getText().toString());

        title.setText("Winter baking");
        editor.submitCookbook();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Winter baking", ParseQuery.getQuery(KSCookbook.class).get(saved.get(0).getObjectId()).getTitle());
    }

    private static CookbookEditFragment shownEditor(ShoppingListsActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CookbookEditFragment) screen.getSupportFragmentManager().findFragmentByTag(CookbookEditFragment.TAG);
    }
}
