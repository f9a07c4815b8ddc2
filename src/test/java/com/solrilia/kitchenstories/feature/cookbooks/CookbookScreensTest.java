/*
 * Drives the cookbook screens end to end against the backend from WithBackend, which gets
 * SocialData once per class. Each test starts logged in, reaches a screen by taps, then polls with
 * AppScreens.await until the backend's cookbook records or the views show the result, taking
 * screenshots on the way. openChooseSheet taps Save, finds the sheet through chooseSheet and waits
 * for its title through sheetShows. cookbookHolds reads the backend's records to confirm that a
 * save arrived. Two tests add their own cookbook before the app starts, so the app's first fetch
 * returns it.
 */
package com.solrilia.kitchenstories.feature.cookbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialData;
import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookBottomSheetDialogFragment;
import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.CookbookEditActivity;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookbooks from the start, logged in by e-mail: the recipe's Save button opens the choose sheet, which loads the cook's
 * cookbooks and lists them; a tap on one saves the recipe into it at the stand-in, and the recipe shows the confirmation.
 * The sheet's add button opens the cookbook editor, which refuses an empty name and creates a named cookbook holding the
 * recipe. The profile's cookbook opens its detail with its recipes; the detail's edit button opens the editor, which
 * renames it and, confirmed in a dialog, deletes it at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CookbookScreensTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        // Runs once before any test of the class, so every test sees the social data, with each
        // test's own records added on top.
        SocialData.put(backend);
    }

    /** The choose-cookbook sheet, which the recipe's screen shows as its own dialog. */
    private static DialogFragment chooseSheet(KitchenStoriesActivity main) {
        // The sheet is a child fragment of a top-level screen, not a fragment of the activity's
        // own manager, so both levels are searched. The result is null while no screen holds one
        // yet, which keeps the caller's await polling.
        for (Fragment screen : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof ChooseCookbookBottomSheetDialogFragment) return (DialogFragment) child;
            }
        }
        return null;
    }

    /** The sheet's window laid out at the screen's size, until it shows this text; that text's view. */
    private static View sheetShows(View sheetView, String text) {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand back the view it found.
        View[] found = new View[1];
        assertTrue("sheet does not show " + text, AppScreens.await(() -> {
            // The dialog's window is not laid out by the activity's pass, so each poll measures it
            // at exactly 720 x 1280 px before searching. That is the w360dp-h640dp screen at
            // xhdpi's factor of 2.
            sheetView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            sheetView.layout(0, 0, 720, 1280);
            return (found[0] = AppScreens.findText(sheetView, text)) != null;
        }));
        return found[0];
    }

    /**
     * The cast of "items" to a list is unchecked; every cookbook record these tests add stores an
     * ArrayList there.
     */
    @SuppressWarnings("unchecked")
    private static boolean cookbookHolds(String cookbookId, String itemId) {
        // Matches records by "id". The result is false both when the cookbook is absent and when
        // it lacks the item, so an await on it keeps polling until the save lands.
        for (Map<String, Object> cookbook : backend.cookbooks()) {
            if (cookbookId.equals(cookbook.get("id"))) return ((List<Object>) cookbook.get("items")).contains(itemId);
        }
        return false;
    }

    /** From the start, logged in, the recipe's Save button: the choose sheet it opens, showing its title. */
    private static DialogFragment openChooseSheet(KitchenStoriesActivity main) {
        RecyclerView detail = SocialData.openRecipe(main);
        // Save is scrolled into view before tapText looks for it.
        SocialData.scrollTo(main, detail, "Save");
        AppScreens.tapText(main, "Save");
        DialogFragment[] sheet = new DialogFragment[1];
        // Waits for both the fragment and its Dialog, since getDialog stays null until the
        // fragment has created it, and the next line reads the dialog's window.
        assertTrue(AppScreens.await(() -> (sheet[0] = chooseSheet(main)) != null && sheet[0].getDialog() != null));
        sheetShows(sheet[0].getDialog().getWindow().getDecorView(), "Save to cookbook");
        return sheet[0];
    }

    /** The sheet lists each of the cook's cookbooks; saving closes the sheet only and confirms on the recipe. */
    @Test
    public void aRecipeIsSavedIntoACookbookThroughTheChooseSheet() throws Exception {
        // A second cookbook owned by "u-sam", added before the app starts so the sheet lists it
        // next to SocialData's cookbook. "items" must be a list, because cookbookHolds casts it.
        Map<String, Object> bakes = new HashMap<>();
        bakes.put("id", "cb-bakes");
        bakes.put("owner", "u-sam");
        bakes.put("title", "Weekend bakes");
        bakes.put("items", new ArrayList<>());
        backend.add("cookbooks", bakes);
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        // Held in an array so the lambda on the await below can read it.
        DialogFragment[] sheet = {openChooseSheet(main)};
        View sheetView = sheet[0].getDialog().getWindow().getDecorView();
        sheetShows(sheetView, "Weekend bakes");
        View row = sheetShows(sheetView, SocialData.COOKBOOK);
        AppScreens.screenshot(sheet[0].getDialog(), "cookbook-choose");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        // The tap on SocialData's cookbook row must put recipe "r-stew" into cookbook "cb-sam" at
        // the backend.
        assertTrue(AppScreens.await(() -> cookbookHolds("cb-sam", "r-stew")));
        assertTrue(AppScreens.await(() -> !sheet[0].isAdded()));
        // Advances the main looper's clock 300 ms, so timed UI work queued after the sheet closes
        // has run before the confirmation text is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the confirmation shows on the recipe", AppScreens.shows(main, "Saved " + SocialData.RECIPE_TITLE + " to " + SocialData.COOKBOOK));
        // The detail view's id still resolving shows that the save did not navigate away from the
        // recipe.
        assertTrue("still on the recipe", AppScreens.shows(main, SocialData.RECIPE_TITLE) && main.findViewById(R.id.feature_detail__C) != null);
        AppScreens.screenshot(main, "cookbook-saved");
    }

    @Test
    public void aCookbookIsCreatedFromTheSheetAndAnEmptyNameRefused() throws Exception {
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        View sheetView = openChooseSheet(main).getDialog().getWindow().getDecorView();
        sheetView.findViewById(R.id.fab_choose_cookbook_add).performClick();
        Activity edit = AppScreens.followStarted();
        assertTrue(edit instanceof CookbookEditActivity);
        // The count is taken before the blank save, so the refusal can be checked as "no new
        // record".
        int cookbooks = backend.cookbooks().size();
        EditText name = edit.findViewById(R.id.titleEditText);
        // Two spaces, not an empty string: the editor must treat a name that is blank after
        // trimming as missing.
        name.setText("  ");
        Menu menu = ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu();
        // performIdentifierAction returns true only when the Save item was handled.
        assertTrue(menu.performIdentifierAction(R.id.menuSave, 0));
        // Lets the queued validation run before the field's error is read.
        AppScreens.idle();
        assertEquals("Give the cookbook a name", String.valueOf(name.getError()));
        assertEquals(cookbooks, backend.cookbooks().size());
        AppScreens.layOut(edit);
        AppScreens.screenshot(edit, "cookbook-empty-name");

        name.setText("Weeknight meals");
        assertTrue(menu.performIdentifierAction(R.id.menuSave, 0));
        // The new cookbook must hold "r-stew", the recipe the sheet was opened from.
        assertTrue("the new cookbook holds the recipe", AppScreens.await(() -> backend.cookbooks().stream().anyMatch(cookbook ->
                "Weeknight meals".equals(cookbook.get("title")) && ((List<?>) cookbook.get("items")).contains("r-stew"))));
        assertTrue(AppScreens.await(edit::isFinishing));
    }

    @Test
    public void aCookbookIsShownRenamedAndDeletedFromTheProfile() throws Exception {
        // "cb-lunches" holds recipe "r-2", so its detail has one recipe to list, and its title is
        // the text tapped on the profile.
        Map<String, Object> lunches = new HashMap<>();
        lunches.put("id", "cb-lunches");
        lunches.put("owner", "u-sam");
        lunches.put("title", "Weekday lunches");
        lunches.put("items", new ArrayList<>(Collections.singletonList("r-2")));
        backend.add("cookbooks", lunches);
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        AppScreens.tapText(main, "Weekday lunches");
        assertTrue("the detail lists the cookbook's recipe", AppScreens.shows(main, "Roasted tomato soup"));
        AppScreens.screenshot(main, "cookbook-detail");

        // On the cookbook detail, this button opens the editor for that cookbook, with the title
        // "Edit cookbook" and the name filled in.
        main.findViewById(R.id.add_button).performClick();
        Activity edit = AppScreens.followStarted();
        assertEquals("Edit cookbook", String.valueOf(edit.getTitle()));
        EditText name = edit.findViewById(R.id.titleEditText);
        assertEquals("Weekday lunches", name.getText().toString());
        name.setText("Lunch at work");
        AppScreens.layOut(edit);
        AppScreens.screenshot(edit, "cookbook-rename");
        assertTrue(((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuSave, 0));
        assertTrue(AppScreens.await(() -> backend.cookbooks().stream().anyMatch(cookbook -> "Lunch at work".equals(cookbook.get("title")))));
        assertTrue(AppScreens.await(edit::isFinishing));
        // Returns to the main activity, whose detail must pick up the new name.
        AppScreens.returnTo(main);
        assertTrue("the detail's title follows the new name", AppScreens.shows(main, "Lunch at work"));

        main.findViewById(R.id.add_button).performClick();
        Activity delete = AppScreens.followStarted();
        delete.findViewById(R.id.deleteButton).performClick();
        AppScreens.idle();
        AlertDialog[] dialog = new AlertDialog[1];
        assertTrue(AppScreens.await(() -> {
            // The delete confirmation is a DialogFragment on the editor's own manager. If several
            // exist, the last one found wins, and its dialog is cast to AlertDialog so its buttons
            // can be read.
            for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) delete).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) dialog[0] = (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
            return dialog[0] != null;
        }));
        // sheetShows works on any window: it lays out the dialog until its question shows.
        sheetShows(dialog[0].getWindow().getDecorView(), "Delete cookbook?");
        AppScreens.screenshot(dialog[0], "cookbook-delete");
        // The positive button confirms. Only then must the record disappear from the backend.
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppScreens.await(() -> backend.cookbooks().stream().noneMatch(cookbook -> "cb-lunches".equals(cookbook.get("id")))));
        assertTrue(AppScreens.await(delete::isFinishing));
        AppScreens.returnTo(main);
        // Each poll lays out the main screen, since the profile list updates asynchronously. Both
        // the renamed title and its recipe must be gone.
        assertTrue("back on the profile, which lists the cookbook no more", AppScreens.await(() -> {
            AppScreens.layOut(main);
            return AppScreens.findText(main.getWindow().getDecorView(), "Lunch at work") == null
                    && AppScreens.findText(main.getWindow().getDecorView(), "Roasted tomato soup") == null;
        }));
        AppScreens.screenshot(main, "cookbook-deleted");
    }
}
