package com.solrilia.kitchenstories.ui.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/**
 * On a tablet the oldest cookbook editor opens as a dialog through the screen's FragmentDispatcher
 * (showEditCookbookFragmentDialog): without a cookbook it creates one, saved for the signed-in cook (Parse, on the
 * backend stand-in), and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp")
public class CookbookEditFragmentTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
        KitchenStoriesApp.setBaseUrls(backend.ultronBaseUrl(), backend.authServiceUrl(), backend.homeConnectBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        ParseUser.logOut();
        backend.shutdown();
    }

    @Test
    public void theDialogRouteCreatesTheTitledCookbook() throws Exception {
        ParseUser.logIn("cook@example.com", "cook-password");
        ShoppingListsActivity screen = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        // the dispatcher the screen's graph hands its fragments (BaseActivityModule.provideDispatcher)
        new FragmentDispatcher(screen.getSupportFragmentManager()).showEditCookbookFragmentDialog(null, null);
        shadowOf(Looper.getMainLooper()).idle();

        CookbookEditFragment editor = (CookbookEditFragment) screen.getSupportFragmentManager().findFragmentByTag(CookbookEditFragment.TAG);
        EditText title = editor.getView().findViewById(R.id.edit_cookbook_title);
        assertEquals("", title.getText().toString());
        assertEquals(View.GONE, editor.getView().findViewById(R.id.edit_cookbook_images_list).getVisibility());

        title.setText("Sunday baking");
        editor.submitCookbook();
        shadowOf(Looper.getMainLooper()).idle();

        List<KSCookbook> saved = ParseQuery.getQuery(KSCookbook.class).whereEqualTo("owner", ParseUser.getCurrentUser()).find();
        assertEquals(1, saved.size());
        assertEquals("Sunday baking", saved.get(0).getTitle());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(CookbookEditFragment.TAG));
    }
}
